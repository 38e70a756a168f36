/*
 * Keeps the suspended state of OrderedVehicleSync.sendOrdered: the key string, the resume value
 * and the step label.
 */
package app.commission.query;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class KeyContinuation extends ContinuationImpl {
    public String key;
    public Object value;
    public int label;
    public final OrderedVehicleSync owner;

    public KeyContinuation(OrderedVehicleSync sync, Continuation continuation) {
        super(continuation);
        this.owner = sync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks the re-entered sendOrdered call as a resume; the step index stays in
        // the low bits.
        this.label |= Integer.MIN_VALUE;
        return owner.sendOrdered(null, this);
    }
}
