/*
 * Keeps the paused state of VehicleSetupRepository.loadInitialVehicle: a saved repository, the
 * value it is resumed with and a label. invokeSuspend stores the value, sets the label's sign bit
 * to mark a resumption and re-enters loadInitialVehicle with a null argument and itself.
 */
package app.vehicle.setup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SyncContinuation extends ContinuationBase {
    public VehicleSetupRepository savedRepository;
    public Object result;
    public int label;
    public final VehicleSetupRepository repository;

    public SyncContinuation(VehicleSetupRepository vehicleSetupRepository, Continuation continuation) {
        super(continuation);
        this.repository = vehicleSetupRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadInitialVehicle(null, this);
    }
}
