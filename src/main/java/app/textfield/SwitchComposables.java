package app.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The switches of SwitchComposables.kt, for code that holds the composer itself. */
public final class SwitchComposables {
    private SwitchComposables() {
    }

    public static void AnimatedSwitch(boolean checked, Modifier modifier, boolean enabled, Function1<? super Boolean, Unit> onCheckedChange, Composer composer, int changed, int defaults) {
        SwitchComposablesKt.AnimatedSwitch(checked, modifier, enabled, onCheckedChange, composer, changed, defaults);
    }
}
