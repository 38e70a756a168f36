/*
 * Continuation that resumes DeleteOwner.delete after a suspension by re-entering it with itself.
 */
package app.flow5;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteContinuation extends ContinuationImpl {
    public final DeleteOwner owner;
    public int label;
    public Object result;

    public DeleteContinuation(DeleteOwner deleteOwner, Continuation continuation) {
        super(continuation);
        this.owner = deleteOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells delete it is resuming with this existing continuation rather than
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.delete(null, this);
    }
}
