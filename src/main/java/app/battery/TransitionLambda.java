/*
 * Keeps the four arguments of one ChargingStatusIndicator call along with the caller's changed
 * mask. It replays that call with the composer Compose supplies whenever the scope must recompose.
 */
package app.battery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import constraint.ConstraintSpec;
import app.constraint.ConstraintState;
import app.dashboard2.SingleState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui9.TordeLinChargingViews;

/**
 * Restart lambda for TordeLinChargingViews.ChargingStatusIndicator.
 */
public final class TransitionLambda implements Function2 {
    public final ConstraintState $state;
    public final SingleState $source;
    public final long $durationNanos;
    public final ConstraintSpec $spec;
    public final int $$changed;

    public TransitionLambda(ConstraintState state, SingleState source, long durationNanos,
                             ConstraintSpec spec, int changed) {
        this.$state = state;
        this.$source = source;
        this.$durationNanos = durationNanos;
        this.$spec = spec;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Setting bit 0 forces the replay to recompose instead of skipping; the other bits come
        // from the original call's mask.
        int flags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        TordeLinChargingViews.ChargingStatusIndicator($state, $source, $durationNanos, $spec, composer, flags);
        return Unit.INSTANCE;
    }
}
