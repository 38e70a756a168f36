/*
 * Keeps the suspended state of the store's applyUpdate call, with fields for a store, a string, a
 * Timer2 and an arbitrary value saved across suspensions. On resume it records the value it was
 * resumed with and re-enters applyUpdate with both arguments null and itself as the continuation.
 */
package app.airconditioning;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.timer2.Timer2;

import kotlin.coroutines.Continuation;

public final class TwoStepFetchContinuation extends ContinuationImpl {
    public AirConditioningStore savedStore;
    public Object result;
    public String savedString;
    public int label;
    public Timer2 savedTimer;
    public Object savedValue;
    public final AirConditioningStore store;

    public TwoStepFetchContinuation(AirConditioningStore airConditioningStore, Continuation completion2) {
        super(completion2);
        this.store = airConditioningStore;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.store.applyUpdate(null, null, this);
    }
}
