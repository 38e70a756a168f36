/*
 * Resumption state for DepartureTimersSource.loadTimers: on resume it stores the incoming result,
 * sets the sign bit of label, and calls loadTimers again passing itself as the continuation.
 */
package app.departures;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DepartureRunContinuation extends ContinuationImpl {

    public DepartureRunContinuation(DepartureTimersSource departureTimersSource, Continuation continuation) {
        super(continuation);
        this.planner = departureTimersSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.planner.loadTimers(this);
    }

    public Object result;
    public int label;
    public final DepartureTimersSource planner;
}
