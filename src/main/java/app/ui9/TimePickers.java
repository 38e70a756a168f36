package app.ui9;

import androidx.compose.runtime.Composer;
import java.time.LocalTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** TimePickerDialog (TimePickerKt.kt) for code that holds the composer itself; defaults marks the texts left at their defaults. */
public final class TimePickers {
    private TimePickers() {
    }

    public static void TimePickerDialog(LocalTime time, Function1<? super LocalTime, Unit> onTimeSet, Function0<Unit> onDismiss,
                                        String title, String positiveButtonText, String negativeButtonText,
                                        Composer composer, int changed, int defaults) {
        TimePickerKtKt.TimePickerDialog(time, onTimeSet, onDismiss, title, positiveButtonText, negativeButtonText, composer, changed, defaults);
    }
}
