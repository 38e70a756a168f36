/*
 * Suspension frame for SpinChangeHandler.awaitAndApply, keeping the handler, a Result and the
 * resume value between steps; on resume it passes itself back to awaitAndApply.
 */
package app.biometric.spin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow3.Result;
import kotlin.coroutines.Continuation;

public final class AuthCollectContinuation extends ContinuationImpl {

    public SpinChangeHandler stage;
    public final SpinChangeHandler owner;
    public Result reader;
    public Object result;
    public int label;

    public AuthCollectContinuation(SpinChangeHandler spinChangeHandler, Continuation continuation) {
        super(continuation);
        this.owner = spinChangeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed, so awaitAndApply continues from the
        // saved step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitAndApply(this);
    }
}
