/*
 * Restart lambda for StatsSection.PressableSurface. It stores the ten arguments of one call, from
 * the modifier through the three click callbacks, and replays them with a Composer whenever
 * Compose re-runs that scope. Unlike the HtmlText and LoyaltyTouchButton restarts, it carries no
 * defaults mask: the call passes only the change flags after the Composer.
 */
package app.flow9;

import androidx.compose.ui.Modifier;
import app.ui.theme2.SpinnerButtonColors;
import androidx.compose.ui.graphics.painter.Painter;
import app.ui10.StatsSection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class PanelRecomposeAction implements Function2 {
    public final boolean $enabled;
    public final Painter $hapticFeedback;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final Function0 $onDoubleClick;
    public final Function0 $onLongClick;
    public final boolean $selected;
    public final Float $shape;
    public final SpinnerButtonColors $targetValue;
    public final float $tonalElevation;
    public final int $$changed;

    public PanelRecomposeAction(Modifier modifier, boolean selected, Painter hapticFeedback, SpinnerButtonColors targetValue, boolean enabled, Float shape, float tonalElevation, Function0 onClick, Function0 onDoubleClick, Function0 onLongClick, int $changed) {
        this.$modifier = modifier;
        this.$selected = selected;
        this.$hapticFeedback = hapticFeedback;
        this.$targetValue = targetValue;
        this.$enabled = enabled;
        this.$shape = shape;
        this.$tonalElevation = tonalElevation;
        this.$onClick = onClick;
        this.$onDoubleClick = onDoubleClick;
        this.$onLongClick = onLongClick;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The runtime's second argument must be an Integer to pass the cast but is not used. The
        // flags come from $$changed with bit 0 set (0 becomes 1) and then pass through
        // updateChangedFlags.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        StatsSection.PressableSurface(this.$modifier, this.$selected, this.$hapticFeedback, this.$targetValue, this.$enabled, this.$shape, this.$tonalElevation, this.$onClick, this.$onDoubleClick, this.$onLongClick, $composer, value);
        return Unit.INSTANCE;
    }
}
