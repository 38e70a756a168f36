/*
 * Suspension frame for SpinSubmitter.submitSpin; it holds a saved value and the resume result, and
 * re-enters submitSpin with a null argument and itself.
 */
package app.biometric.spin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {

    public Object value;
    public final SpinSubmitter owner;
    public Object result;
    public int label;

    public CollectContinuation(SpinSubmitter spinSubmitter, Continuation continuation) {
        super(continuation);
        this.owner = spinSubmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells submitSpin it is resuming this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitSpin((Object) null, this);
    }
}
