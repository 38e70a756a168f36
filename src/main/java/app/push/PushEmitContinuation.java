/*
 * Continuation frame in the push package for CollectorWrapper.emit: on resumption it records the
 * result, flags label and calls emit again with itself, returning emit's result.
 */
package app.push;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.transform.CollectorWrapper;
import kotlin.coroutines.Continuation;

public final class PushEmitContinuation extends ContinuationImpl {
    public final CollectorWrapper owner;
    public Object result;
    public int label;

    public PushEmitContinuation(CollectorWrapper wrapper, Continuation continuation) {
        super(continuation);
        this.owner = wrapper;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit distinguishes a resumed frame from a first call, so emit can continue from
        // the saved label.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
