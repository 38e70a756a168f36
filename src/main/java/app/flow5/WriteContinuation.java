/*
 * Continuation that resumes WriteOwner.write after a suspension by re-entering it with itself.
 */
package app.flow5;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {
    public final WriteOwner owner;
    public int label;
    public Object result;

    public WriteContinuation(WriteOwner writeOwner, Continuation continuation) {
        super(continuation);
        this.owner = writeOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells write it is resuming with this existing continuation rather than
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.write(null, this);
    }
}
