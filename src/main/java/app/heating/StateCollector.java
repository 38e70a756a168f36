package app.heating;

import app.vehicle.delivery.Vin;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Flow collector whose branch is picked by $r8$classId: id 0 resets state per VIN, other ids set
 * one flag.
 */
public final class StateCollector implements FlowCollector {
    public final int $r8$classId;
    public final ClimateViewModel f$0;

    public StateCollector(ClimateViewModel climateViewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = climateViewModel;
    }

    public final Object emit(Object obj, Continuation continuation) {
        switch (this.$r8$classId) {
            case 0:
                // The value is cast only to check its type; a new VIN always replaces the state
                // with a fresh default.
                Vin vin = (Vin) obj;
                ScreenState2 screenState2 = new ScreenState2(8191, null, null, null, false, false);
                this.f$0.setState(screenState2);
                return Unit.INSTANCE;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ClimateViewModel climateViewModel2 = this.f$0;
                // Mask 4095 keeps all but the last field from the current state; only the emitted
                // boolean is set.
                climateViewModel2.setState(ScreenState2.copy$default((ScreenState2) climateViewModel2.getState(), null, null, null, false, false, false, false, false, null, null, false, booleanValue, 4095));
                return Unit.INSTANCE;
        }
    }
}
