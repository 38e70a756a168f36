/*
 * Holds the suspended state of EventCollector.reduceGasStation. Resuming stores the result and
 * calls reduceGasStation again with a null argument and this continuation.
 */
package app.fuelstation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow3.UiEvent;
import app.dispatch5.EventCollector;

import kotlin.coroutines.Continuation;

public final class RetryContinuation extends ContinuationImpl {
    public EventCollector repository;
    public UiEvent collector;
    public Object result;
    public final EventCollector owner;
    public int label;

    public RetryContinuation(EventCollector eventCollector, Continuation continuation) {
        super(continuation);
        this.owner = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set in label tells reduceGasStation that this is a resume, so it does not
        // start over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.reduceGasStation(null, this);
    }
}
