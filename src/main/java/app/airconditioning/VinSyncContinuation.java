/*
 * Keeps the suspended state of the store's observeStatus call, including a string saved across the
 * suspension. On resume it records the value it was resumed with and calls observeStatus again
 * with a null argument and itself, so the call continues from label.
 */
package app.airconditioning;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class VinSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String savedString;
    public final AirConditioningStore store;

    public VinSyncContinuation(AirConditioningStore airConditioningStore, Continuation completion2) {
        super(completion2);
        this.store = airConditioningStore;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.store.observeStatus(null, this);
    }
}
