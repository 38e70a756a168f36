/*
 * Calls one of two composables again with captured arguments. Mode 0 calls StatusScreens.ValueRow;
 * any other mode calls SpeedScreenKt.renderStatusIcon. Both receive the same int and the same two
 * flags, and the Integer argument is only unboxed, never used.
 */
package delivery;

import kotlin.Unit;

import app.screens2.SpeedScreenKt;
import app.screens2.StatusScreens;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DualModeLambda implements Function2 {
    public final boolean flag1;
    public final boolean flag2;
    public final int changedBits;
    public final int arg;
    public final int mode;

    public DualModeLambda(int arg, int changedBits, int mode, boolean flag1, boolean flag2) {
        this.mode = mode;
        this.arg = arg;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        ((Integer) obj).intValue();
        switch (mode) {
            case 0:
            // Bit 0 is ORed into the saved changed flags before updateChangedFlags adjusts them,
            // so the repeated call gets those adjusted flags; for example, changedBits 2 becomes 3
            // first.
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            StatusScreens.ValueRow(arg, flag1, flag2, (Composer) composer, changed);
            return Unit.INSTANCE;
            default:
            changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            SpeedScreenKt.renderStatusIcon(arg, flag1, flag2, (Composer) composer, changed);
            return Unit.INSTANCE;
        }
    }
}
