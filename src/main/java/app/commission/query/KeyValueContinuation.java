/*
 * Keeps the suspended state of OrderedVehicleSync.loadVehiclesByCommission: a saved value, the key
 * string, the resume result and the step label.
 */
package app.commission.query;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class KeyValueContinuation extends ContinuationImpl {
    public Object value;
    public String key;
    public Object result;
    public int label;
    public final OrderedVehicleSync owner;

    public KeyValueContinuation(OrderedVehicleSync sync, Continuation continuation) {
        super(continuation);
        this.owner = sync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume; the resume value goes into result, not value.
        this.label |= Integer.MIN_VALUE;
        return owner.loadVehiclesByCommission(null, this);
    }
}
