/*
 * Suspension state for AirConditionerController.startClimatisation: it keeps the controller, the
 * resume value, a step label and a DeliveredVehicle slot between suspensions.
 */
package app.actions3;

import app.vehicle.delivery.DeliveredVehicle;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public DeliveredVehicle vehicle;
    public Object job;
    public int label;
    public final AirConditionerController this$0;

    public ContinuationState(AirConditionerController airConditionerController, Continuation continuation) {
        super(continuation);
        this.this$0 = airConditionerController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.job = obj;
        // OR-ing in the sign bit flags this object as being resumed and leaves the lower bits, the
        // step reached, as they were; job keeps the resume value, which may be a failure.
        this.label |= Integer.MIN_VALUE;
        return AirConditionerController.startClimatisation(this.this$0, null, this);
    }
}
