/*
 * Holds the suspended state of MileageLookup.fetchMileage. On resume it stores the value, sets
 * label's sign bit with its lower bits kept, and calls fetchMileage again with itself.
 */
package app.booking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MileageLookup mileageLookup;

    public StateContinuation(MileageLookup mileageLookup, Continuation continuation) {
        super(continuation);
        this.mileageLookup = mileageLookup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mileageLookup.fetchMileage(this);
    }
}
