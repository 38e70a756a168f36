/*
 * Keeps the resume value and label of a suspended MultiStepCollector emit, and re-enters flow.emit
 * with itself when resumed.
 */
package app.collect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MultiStepCollector flow;

    public EmitContinuation(MultiStepCollector multiStepCollector, Continuation continuation) {
        super(continuation);
        this.flow = multiStepCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption without disturbing the saved label.
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
