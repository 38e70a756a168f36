/*
 * Holds the resume state of CollectorWrapper.emit. invokeSuspend stores the incoming value, sets
 * the sign bit of resumeLabel and re-enters emit with a null value and this continuation.
 */
package app.climate2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.transform.CollectorWrapper;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int resumeLabel;
    public final CollectorWrapper emitter;

    public EmitContinuation(CollectorWrapper wrapper, Continuation continuation) {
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
