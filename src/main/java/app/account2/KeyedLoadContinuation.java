/*
 * Suspended state for AppDispatchers.load. The owner, target and key fields keep the values load
 * needs after a suspension. Resuming re-enters load with a null first argument and this object.
 */
package app.account2;

import app.vehicle7.VehicleRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class KeyedLoadContinuation extends ContinuationImpl {
    public AppDispatchers owner;
    public Object result;
    public final AppDispatchers this$0;
    public VehicleRepository target;
    public int label;
    public String key;

    public KeyedLoadContinuation(AppDispatchers holderDeputy, Continuation continuation) {
        super(continuation);
        this.this$0 = holderDeputy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
