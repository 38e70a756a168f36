/*
 * Keeps the suspended state of the store's refresh call, with savedStore and label carried across
 * a suspension. On resume it records the value it was resumed with and calls refresh again with
 * itself, so refresh continues from the saved step.
 */
package app.airconditioning;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class StateFetchContinuation extends ContinuationImpl {
    public AirConditioningStore savedStore;
    public Object result;
    public int label;
    public final AirConditioningStore store;

    public StateFetchContinuation(AirConditioningStore airConditioningStore, Continuation completion2) {
        super(completion2);
        this.store = airConditioningStore;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.store.refresh(this);
    }
}
