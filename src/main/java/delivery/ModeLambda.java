/*
 * Calls one of three SpeedScreenKt composables again for a captured VehicleOrderState, picked by
 * mode. Mode 0 draws the summary section, mode 1 the entry list, and any other value the message.
 */
package delivery;

import kotlin.Unit;

import app.order.VehicleOrderState;
import app.screens2.SpeedScreenKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModeLambda implements Function2 {
    public final VehicleOrderState state;
    /**
     * These are the changed flags captured when the lambda was built; each call derives its flags
     * from them.
     */
    public final int changedBits;
    public final int mode;

    public ModeLambda(VehicleOrderState state, int changedBits, int mode) {
        this.mode = mode;
        this.state = state;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        switch (mode) {
            case 0:
            Composer composer2 = (Composer) composer;
            ((Integer) obj).intValue();
            // Each branch ORs bit 0 into the captured bits and lets updateChangedFlags turn them
            // into this call's flags; for example, changedBits 4 becomes 5 before that adjustment.
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            SpeedScreenKt.renderSummarySection(state, composer2, changed);
            return Unit.INSTANCE;
            case 1:
            composer2 = (Composer) composer;
            ((Integer) obj).intValue();
            changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            SpeedScreenKt.renderEntryList(state, composer2, changed);
            return Unit.INSTANCE;
            default:
            composer2 = (Composer) composer;
            ((Integer) obj).intValue();
            changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            SpeedScreenKt.renderMessage(state, composer2, changed);
            return Unit.INSTANCE;
        }
    }
}
