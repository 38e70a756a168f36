/*
 * Gives Java callers a static entry point to LoyaltyProgramScreenKt2.LoyaltyActionButton. colors
 * and buttonSize arrive as Object and are cast to SpinnerButtonColors and ButtonSize, so any other
 * type throws ClassCastException at the call.
 */
package app.touch;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import app.ui10.LoyaltyProgramScreenKt2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The composables that the touch diagnosis's hand-written content calls with its own composer. */
public final class TouchComposables {
    private TouchComposables() {
    }

    public static void LoyaltyActionButton(Modifier modifier, Painter icon, String text, boolean enabled, Object colors, Object buttonSize, Function0<Unit> onClick, Composer composer, int changed, int defaults) {
        // The composer, changed and defaults arguments pass through unchanged.
        LoyaltyProgramScreenKt2.LoyaltyActionButton(modifier, icon, text, enabled, (app.ui.theme2.SpinnerButtonColors) colors, (app.flow9.ButtonSize) buttonSize, onClick, composer, changed, defaults);
    }
}
