/*
 * Holds the suspended state of CollectorWrapper.emit; when resumed it stores the result and calls
 * emit again with itself as continuation and null as the element.
 */
package app.departure;

import app.flow.transform.CollectorWrapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public final CollectorWrapper collector;
    public int label;
    public Object value;

    public EmitContinuation(CollectorWrapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the sign bit of label and leaves its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
