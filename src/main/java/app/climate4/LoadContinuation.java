/*
 * Keeps the suspended progress of ClimateEventCollector.processActions. actions and
 * currentCollector hold the list and collector across a suspension, and on resume invokeSuspend
 * calls processActions again with a null list and this object.
 */
package app.climate4;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public List actions;
    public ClimateEventCollector currentCollector;
    public Object result;
    public int label;

    public LoadContinuation(ClimateEventCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks that the call resumes through this continuation
        this.label |= Integer.MIN_VALUE;
        // The null list is passed because the list still being worked on sits in the actions
        // field.
        return this.collector.processActions(null, this);
    }

    public final ClimateEventCollector collector;
}
