/*
 * Restart lambda that calls one of three ChargingScreensKt counter composables again with the
 * captured ViewStateHolder, enabled flag and changed mask. The first argument is the Composer, and
 * the second is read and then dropped. A classId of 0 calls StatusToggle, 1 calls CounterRow and
 * any other value calls CounterStepper.
 */
package app.ui.components2;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose3.ViewStateHolder;
import app.ui9.ChargingScreensKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class CounterControls implements Function2 {
    public final int classId;
    public final int $$changed;
    public final boolean $enabled;
    public final ViewStateHolder $state;

    public CounterControls(ViewStateHolder $state, boolean $enabled, int $$changed, int classId) {
        this.classId = classId;
        this.$state = $state;
        this.$enabled = $enabled;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.classId) {
            case 0:
                // Every branch ORs the mask with 1 and runs it through updateChangedFlags, so all
                // three composables receive the same flags.
                ChargingScreensKt.StatusToggle(this.$state, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                ChargingScreensKt.CounterRow(this.$state, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ChargingScreensKt.CounterStepper(this.$state, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
