/*
 * Holds the result and label of a suspended CollectorWrapper.emit call. invokeSuspend saves the
 * resumed value, marks the label with its top bit and calls emit again with a null value and this
 * continuation.
 */
package app.climate2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.transform.CollectorWrapper;
import kotlin.coroutines.Continuation;

public final class EmitStateContinuation extends ContinuationImpl {
    public Object result;
    public int resumeLabel;
    public final CollectorWrapper emitter;

    public EmitStateContinuation(CollectorWrapper wrapper, Continuation continuation) {
        super(continuation);
        this.emitter = wrapper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resumeLabel |= 0x80000000;
        return this.emitter.emit(null, this);
    }
}
