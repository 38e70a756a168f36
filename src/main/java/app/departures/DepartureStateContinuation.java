/*
 * Resumption state for DepartureTimersUpdater.isDepartureSoon: it records the resumed result, sets
 * the sign bit of label, and re-enters the static isDepartureSoon with its owner and itself as
 * continuation. result and label are public so that method can read them.
 */
package app.departures;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DepartureStateContinuation extends ContinuationImpl {

    public DepartureStateContinuation(DepartureTimersUpdater departureTimersUpdater, Continuation continuation) {
        super(continuation);
        this.owner = departureTimersUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DepartureTimersUpdater.isDepartureSoon(this.owner, this);
    }

    public Object result;
    public int label;
    public final DepartureTimersUpdater owner;
}
