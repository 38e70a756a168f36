/*
 * Captures a VehicleEditState and four callbacks, and when called with a Composer renders
 * VehicleEditorScreen with them and the stored mask.
 */
package retry;

import app.mapplaces.flow.VehicleEditState;
import app.ui.VehicleScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;

public final class LayoutCallback implements Function2 {
    public final int classId;
    public final VehicleEditState this$0;
    public final Function0 $onBack;
    public final Function0 $onSave;
    public final Function1 $onBeaconDeviceClick;
    public final Function0 $onBeaconDeviceUnpair;
    public final int $$changed;

    /**
     * The first int is the mask and the second is classId.
     */
    public LayoutCallback(VehicleEditState $receiver, Function0 function0, Function0 function02, Function1 function1, Function0 function03, int i, int i2) {
        this.classId = i2;
        this.this$0 = $receiver;
        this.$onBack = function0;
        this.$onSave = function02;
        this.$onBeaconDeviceClick = function1;
        this.$onBeaconDeviceUnpair = function03;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Both branches make the same call, so classId does not change what is rendered.
        switch (this.classId) {
            case 0:
                return invoke((Composer) p0, ((Integer) p1).intValue());
            default:
                return invoke((Composer) p0, ((Integer) p1).intValue());
        }
    }

    public final Unit invoke(Composer $composer, int p1) {
        // Here the mask goes through ComposeRuntime.updateChanged rather than updateChangedFlags;
        // bit 0 is set first, so a mask of 4 becomes 5.
        int $changed = ComposeRuntime.updateChanged(this.$$changed | 1);
        Function1 function1 = this.$onBeaconDeviceClick;
        Function0 function0 = this.$onBeaconDeviceUnpair;
        VehicleEditState state = this.this$0;
        // Argument order: the state, onBack, onSave, the beacon click Function1, and the beacon
        // unpair Function0.
        VehicleScreens.VehicleEditorScreen(state, this.$onBack, this.$onSave, function1, function0, $composer, $changed);
        return Unit.INSTANCE;
    }
}
