/*
 * Suspension frame for SpinFlow.awaitSpinResult that keeps the flow, a Result and the resume
 * value, then calls awaitSpinResult with itself when resumed.
 */
package app.biometric.spin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow3.Result;
import kotlin.coroutines.Continuation;

public final class DrainContinuation extends ContinuationImpl {

    public SpinFlow machine;
    public final SpinFlow owner;
    public Result reader;
    public Object result;
    public int label;

    public DrainContinuation(SpinFlow spinFlow, Continuation continuation) {
        super(continuation);
        this.owner = spinFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells awaitSpinResult this frame is resuming, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitSpinResult(this);
    }
}
