/*
 * Calls SpeedScreenKt.renderScreenContent again with a captured VehicleOrderState and four a_2
 * values. Both branches of invoke's mode switch make the same call, so the value of mode does not
 * change what is drawn.
 */
package delivery;

import kotlin.Unit;

import app.order.VehicleOrderState;
import app.screens2.SpeedScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StateLambda implements Function2 {
    public final a_2 onSecondary;
    public final a_2 onPrimary;
    public final VehicleOrderState state;
    public final a_2 onQuaternary;
    public final a_2 onTertiary;
    public final int changedBits;
    /**
     * Every value reaches one of the two branches: 0 takes the first case, and any other value
     * takes the default.
     */
    public final int mode;

    /**
     * The arguments are stored unchanged. They are later passed to renderScreenContent in the
     * order onPrimary, onSecondary, onTertiary, onQuaternary, which differs from the order in
     * which the fields are declared.
     */
    public StateLambda(VehicleOrderState state, a_2 onPrimary, a_2 onSecondary, a_2 onTertiary, a_2 onQuaternary, int changedBits, int mode) {
        this.mode = mode;
        this.state = state;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onQuaternary = onQuaternary;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        switch (mode) {
            case 0:
            Composer composer2 = (Composer) composer;
            ((Integer) obj).getClass();
            // The Integer argument is only null-checked by getClass() and its value is never read;
            // bit 0 is ORed into the captured flags, for example 6 becomes 7, before
            // updateChangedFlags adjusts them.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            a_2 onTertiary = this.onTertiary;
            a_2 onQuaternary = this.onQuaternary;
            SpeedScreenKt.renderScreenContent(this.state, this.onPrimary, this.onSecondary, onTertiary, onQuaternary, composer2, changed);
            return Unit.INSTANCE;
            default:
            composer2 = (Composer) composer;
            ((Integer) obj).getClass();
            changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            onTertiary = this.onTertiary;
            onQuaternary = this.onQuaternary;
            SpeedScreenKt.renderScreenContent(this.state, this.onPrimary, this.onSecondary, onTertiary, onQuaternary, composer2, changed);
            return Unit.INSTANCE;
        }
    }
}
