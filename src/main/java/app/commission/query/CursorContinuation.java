/*
 * Keeps the suspended state of OrderedVehicleSync.runSync: a saved cursor reference, the last
 * resume value and the step label.
 */
package app.commission.query;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CursorContinuation extends ContinuationImpl {
    public OrderedVehicleSync cursor;
    public Object value;
    public int label;
    public final OrderedVehicleSync owner;

    public CursorContinuation(OrderedVehicleSync sync, Continuation continuation) {
        super(continuation);
        this.owner = sync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks this runSync call as a resume of this frame, while the step index
        // stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return owner.runSync(this);
    }
}
