/*
 * Suspension frame for SpinChangeHandler.changeSpin that keeps the handler, a Mutex and the resume
 * value between steps and hands itself back to changeSpin on resume.
 */
package app.biometric.spin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;

public final class AuthContinuation extends ContinuationImpl {

    public SpinChangeHandler stage;
    public final SpinChangeHandler owner;
    public Mutex reader;
    public Object result;
    public int label;

    public AuthContinuation(SpinChangeHandler spinChangeHandler, Continuation continuation) {
        super(continuation);
        this.owner = spinChangeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells changeSpin this frame is resuming rather than new.
        this.label |= Integer.MIN_VALUE;
        return this.owner.changeSpin(this);
    }
}
