/*
 * Holds the suspended state of LockVehicleUseCase.runLockFlow between resumptions. stream and
 * vehicle survive a suspension, and invokeSuspend saves the resumed value and calls runLockFlow
 * again with this object.
 */
package app.lock;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.vehicle.delivery.DeliveredVehicle;
import kotlin.coroutines.Continuation;

public final class AccessFlowContinuation extends ContinuationImpl {
    public Object stream;
    public DeliveredVehicle vehicle;
    public Object result;
    public int label;
    public final LockVehicleUseCase this$0;

    public AccessFlowContinuation(LockVehicleUseCase lockVehicleUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = lockVehicleUseCase;
    }

    @Override // app.continuation.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label tells runLockFlow that this is a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runLockFlow(this);
    }
}
