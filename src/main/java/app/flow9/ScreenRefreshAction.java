/*
 * Restart lambda for LoyaltyProgramScreenKt2.LoyaltyTouchButton. It captures the ten arguments of
 * one call, including visibility, enabled state, colors and three click callbacks, and calls the
 * button again with them plus a Composer when Compose re-runs the scope. The Integer the runtime
 * hands in is cast and discarded. The flags passed on come from the captured $$changed, and
 * $$default is forwarded unchanged so defaulted parameters stay defaulted.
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

public final class ScreenRefreshAction implements Function2 {
    public final boolean $enabled;
    public final Painter $hapticFeedback;
    public final ButtonSize $interactionSource;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final Function0 $onDoubleClick;
    public final Function0 $onLongClick;
    public final String $title;
    public final boolean $visible;
    public final SpinnerButtonColors $colors;
    public final int $$changed;
    public final int $$default;

    public ScreenRefreshAction(Modifier modifier, Painter hapticFeedback, String title, boolean visible, boolean enabled, SpinnerButtonColors colors, ButtonSize interactionSource, Function0 onClick, Function0 onDoubleClick, Function0 onLongClick, int $changed, int $default) {
        this.$modifier = modifier;
        this.$hapticFeedback = hapticFeedback;
        this.$title = title;
        this.$visible = visible;
        this.$enabled = enabled;
        this.$colors = colors;
        this.$interactionSource = interactionSource;
        this.$onClick = onClick;
        this.$onDoubleClick = onDoubleClick;
        this.$onLongClick = onLongClick;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the captured flags before they go to updateChangedFlags on each restart.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Example: captured $$changed of 4 becomes 5 before updateChangedFlags. The argument order
        // must match LoyaltyTouchButton's parameter list; neighbours share types (two booleans,
        // three Function0s), so a swap would still compile.
        LoyaltyProgramScreenKt2.LoyaltyTouchButton(this.$modifier, this.$hapticFeedback, this.$title, this.$visible, this.$enabled, this.$colors, this.$interactionSource, this.$onClick, this.$onDoubleClick, this.$onLongClick, $composer, value, this.$$default);
        return Unit.INSTANCE;
    }
}
