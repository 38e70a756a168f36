/*
 * A restart lambda for two composables: it keeps the arguments of one call and, when invoked with
 * a Composer, calls that composable again with them. The constructor used fixes kind, 0 for
 * showTileOption and 1 for drawChargingGauge, and invoke casts value and target back to the types
 * that constructor took.
 */
package map;

import app.battery.ChargingGaugeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class DispatchFunction implements Function2 {
    // selects which composable this restart lambda calls
    public final int kind;
    public final int index;
    public final Object value;
    public final Object target;
    public final boolean flag;
    public final int changed;

    /**
     * The argument order here is index, changed, value, target, flag; the other constructor orders
     * them differently, so match calls to each one carefully.
     */
    public DispatchFunction(int index, int changed, String value, Function0 target, boolean flag) {
        this.kind = 0;
        this.index = index;
        this.changed = changed;
        this.value = value;
        this.target = target;
        this.flag = flag;
    }

    public DispatchFunction(int index, Integer value, boolean flag, Modifier target, int changed) {
        this.kind = 1;
        this.value = value;
        this.index = index;
        this.target = target;
        this.changed = changed;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming changed argument is only unboxed or cast; the flags passed on come from the
        // stored changed value.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is forced on before updateChangedFlags, e.g. changed 4 becomes 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MapTileSelectorComponents.showTileOption(this.flag, this.index, (String) this.value, (Function0) this.target, composer, flags);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here; the constructors only ever set 0 or 1.
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChargingGaugeKt.drawChargingGauge(this.index, (Integer) this.value, this.flag, (Modifier) this.target, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
