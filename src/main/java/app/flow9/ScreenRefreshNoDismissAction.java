/*
 * Restart lambda for LoyaltyProgramScreenKt2.LoyaltyActionButton, the one-callback counterpart of
 * the LoyaltyTouchButton restart. It captures modifier, painter, title, enabled flag, colors, size
 * and one click callback. It replays the call with a Composer, recomputed change flags and the
 * unchanged defaults mask whenever Compose re-runs the scope.
 */
package app.flow9;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import app.ui.theme2.SpinnerButtonColors;
import app.ui10.LoyaltyProgramScreenKt2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ScreenRefreshNoDismissAction implements Function2 {
    public final boolean $enabled;
    public final Painter $hapticFeedback;
    public final ButtonSize $interactionSource;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final String $title;
    public final SpinnerButtonColors $colors;
    public final int $$changed;
    public final int $$default;

    public ScreenRefreshNoDismissAction(Modifier modifier, Painter hapticFeedback, String title, boolean enabled, SpinnerButtonColors colors, ButtonSize interactionSource, Function0 onClick, int $changed, int $default) {
        this.$modifier = modifier;
        this.$hapticFeedback = hapticFeedback;
        this.$title = title;
        this.$enabled = enabled;
        this.$colors = colors;
        this.$interactionSource = interactionSource;
        this.$onClick = onClick;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured flags with the low bit forced on, converted by updateChangedFlags. The incoming integer
        // is ignored.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // $$default is forwarded as captured, so each set bit marks the same defaulted parameter
        // as in the first call. A mask of 0 means every argument was supplied and all are replayed
        // as stored.
        LoyaltyProgramScreenKt2.LoyaltyActionButton(this.$modifier, this.$hapticFeedback, this.$title, this.$enabled, this.$colors, this.$interactionSource, this.$onClick, $composer, value, this.$$default);
        return Unit.INSTANCE;
    }
}
