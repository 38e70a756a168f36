/*
 * Restart callback for ArcProgress.Content. It captures the nine content arguments and the
 * caller's changed mask, and when Compose reruns the scope it repeats the call unchanged with the
 * composer it receives.
 */
package app.battery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.dashboard2.ChartData;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArcProgressLambda implements Function2 {
    public final ChartData $state;
    public final Integer $tint;
    public final List $items;
    public final Modifier $modifier;
    public final Function1 $onChange;
    public final boolean $isEnabled;
    public final boolean $isSelected;
    public final long $durationNanos;
    public final boolean $isVisible;
    /**
     * Changed mask from the original call; it is reused on every rerun rather than recomputed.
     */
    public final int $$changed;

    public ArcProgressLambda(ChartData state, Integer tint, List items, Modifier modifier, Function1 onChange,
                              boolean isEnabled, boolean isSelected, long durationNanos, boolean isVisible, int changed) {
        this.$state = state;
        this.$tint = tint;
        this.$items = items;
        this.$modifier = modifier;
        this.$onChange = onChange;
        this.$isEnabled = isEnabled;
        this.$isSelected = isSelected;
        this.$durationNanos = durationNanos;
        this.$isVisible = isVisible;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument Compose passes is never read; the flags come only from the mask
        // captured at construction.
        Composer composer = (Composer) composerArg;
        // Bit 0 set marks the rerun as forced; updateChangedFlags adjusts the remaining
        // per-parameter bits for the new call.
        int flags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        long durationNanos = $durationNanos;
        boolean isVisible = $isVisible;
        ArcProgress.Content($state, $tint, $items, $modifier, $onChange, $isEnabled, $isSelected, durationNanos, isVisible, composer, flags);
        return Unit.INSTANCE;
    }
}
