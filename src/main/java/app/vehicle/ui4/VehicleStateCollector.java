/*
 * Flow collector whose kind selects what it does to the view model's state. Kind 0 receives
 * vehicle ids, sets the vehicle type and runs the startup flow when the id is null. Every other
 * kind receives screens and sets shouldScrollUp when the screen is Home.
 */
package app.vehicle.ui4;

import app.collect.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.flow6.StartupFlow;
import app.vehicle.delivery.CommissionId;
import app.vehicle.delivery.VehicleIdentifier;
import kotlin.Unit;
import navigation.Screen;
import vehicles.VehicleType;

import kotlin.coroutines.Continuation;

public final class VehicleStateCollector implements FlowCollector {
    public final int kind;
    public final VehicleViewModel owner;

    public VehicleStateCollector(VehicleViewModel vehicleViewModel, int kind) {
        this.kind = kind;
        this.owner = vehicleViewModel;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        return switch (this.kind) {
            default -> {
                // Only Home changes the state: shouldScrollUp becomes true and mask 2 keeps the
                // current vehicleType. Any other screen leaves the state as it was.
                if ((Screen) object == Screen.Home) {
                    this.owner.setState(ScreenState.copy((ScreenState) this.owner.getState(), true, null, 2));
                }
                yield Unit.INSTANCE;
            }
            case 0 -> {
                VehicleIdentifier vehicleIdentifier = (VehicleIdentifier)object;
                // Mask 1 keeps the current shouldScrollUp, so the false passed here is ignored. A
                // CommissionId gives Ordered, and any other id, null included, gives Delivered.
                this.owner.setState(ScreenState.copy((ScreenState) this.owner.getState(), false, vehicleIdentifier instanceof CommissionId ? VehicleType.Ordered : VehicleType.Delivered, 1));
                Object result = Unit.INSTANCE;
                // A null id runs the startup flow. If that flow suspends, the suspension marker is
                // returned so this emit suspends too; otherwise the result is Unit.
                if (vehicleIdentifier == null) {
                    StartupFlow queue = this.owner.actionQueue;
                    Object outcome = queue.execute(continuation);
                    if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result = outcome;
                    }
                }
                yield result;
            }
        };
    }
}
