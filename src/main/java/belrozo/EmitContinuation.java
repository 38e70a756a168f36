/*
 * Resumption state for CollectorWrapper.emit. invokeSuspend stores the value it resumes with, sets
 * the sign bit of label, and calls emit again with a null value and this object, which carries the
 * saved progress.
 */
package belrozo;

import app.flow.transform.CollectorWrapper;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final CollectorWrapper collector;
    public Object result;
    public int label;

    public EmitContinuation(CollectorWrapper collectWrapper, Continuation continuation) {
        super(continuation);
        this.collector = collectWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
