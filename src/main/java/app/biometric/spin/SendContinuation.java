/*
 * Suspension frame for SpinCommitter.commitSpin that keeps the committer, a String key and the
 * resume value, and re-enters commitSpin with itself when resumed.
 */
package app.biometric.spin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SendContinuation extends ContinuationImpl {

    public SpinCommitter stage;
    public final SpinCommitter owner;
    public String key;
    public Object result;
    public int label;

    public SendContinuation(SpinCommitter spinCommitter, Continuation continuation) {
        super(continuation);
        this.owner = spinCommitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells commitSpin it is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.owner.commitSpin(this);
    }
}
