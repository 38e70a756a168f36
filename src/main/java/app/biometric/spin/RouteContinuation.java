/*
 * Suspension frame for SpinFlow.handleInput, keeping the flow, a saved input, a saved state and
 * the resume value; on resume it calls handleInput with null and itself.
 */
package app.biometric.spin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RouteContinuation extends ContinuationImpl {

    public SpinFlow machine;
    public final SpinFlow owner;
    public Object savedInput;
    public Object savedState;
    public Object result;
    public int label;

    public RouteContinuation(SpinFlow spinFlow, Continuation continuation) {
        super(continuation);
        this.owner = spinFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumed frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleInput((Object) null, this);
    }
}
