/*
 * Keeps ChargingStateChecker.isBatteryBlockingCharge resumable: invokeSuspend stores the resume
 * value, sets label's sign bit to mark a resumption and calls the method again with itself as the
 * only argument.
 */
package app.vehicle.backup;

import kotlin.coroutines.Continuation;

public final class BackupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ChargingStateChecker owner;

    public BackupContinuation(ChargingStateChecker chargingStateChecker, Continuation continuation) {
        super(continuation);
        this.owner = chargingStateChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isBatteryBlockingCharge(this);
    }
}
