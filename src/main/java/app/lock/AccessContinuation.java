/*
 * Holds the suspended state of UnlockVehicleUseCase.run between resumptions. The stream and
 * vehicle fields keep their values across a suspension, and invokeSuspend stores the resumed value
 * and re-enters run with this same object.
 */
package app.lock;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.vehicle.delivery.DeliveredVehicle;
import kotlin.coroutines.Continuation;

public final class AccessContinuation extends ContinuationImpl {
    public Object stream;
    public DeliveredVehicle vehicle;
    public Object result;
    public int label;
    public final UnlockVehicleUseCase this$0;

    public AccessContinuation(UnlockVehicleUseCase unlockVehicleUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = unlockVehicleUseCase;
    }

    @Override // app.continuation.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so that run can tell a re-entry with this continuation from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(this);
    }
}
