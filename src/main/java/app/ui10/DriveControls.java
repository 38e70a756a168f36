package app.ui10;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The drive controls' stop button for code that holds the composer itself, in the compiled call's
 * argument order: change flags, modifier, action, the composer and the loading flag.
 */
public final class DriveControls {
    private DriveControls() {
    }

    public static void DriveControlButton(int changed, Modifier modifier, Function0<Unit> onClick, Composer composer, boolean isLoading) {
        DriveControlButtonKt.DriveStopButton(modifier, onClick, isLoading, composer, 0, 0);
    }
}
