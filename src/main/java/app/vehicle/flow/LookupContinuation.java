/*
 * Continuation for VehicleWakeUpUseCase.wakeUpIfNeeded. It keeps the use case and a
 * DeliveredVehicle in owner and key while the method is suspended.
 */
package app.vehicle.flow;

import app.vehicle.delivery.DeliveredVehicle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LookupContinuation extends ContinuationImpl {
    public final VehicleWakeUpUseCase outer;
    public int state;
    public Object result;
    public VehicleWakeUpUseCase owner;
    public DeliveredVehicle key;

    public LookupContinuation(VehicleWakeUpUseCase outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        // Marks state with its sign bit, then re-enters wakeUpIfNeeded with a null vehicle
        // argument and this continuation.
        return outer.wakeUpIfNeeded(null, this);
    }
}
