/*
 * Continuation frame that resumes CollectorWrapper.emit after a suspension: invokeSuspend stores
 * the resumed result, marks label and calls emit again, passing itself.
 */
package app.flow.transform;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuationD extends ContinuationImpl {
    public final CollectorWrapper owner;
    public Object result;
    public int label;

    public EmitContinuationD(CollectorWrapper wrapper, Continuation continuation) {
        super(continuation);
        this.owner = wrapper;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this frame as a resumption, so emit can reuse it instead of
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
