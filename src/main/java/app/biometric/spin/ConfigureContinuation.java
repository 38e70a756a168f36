/*
 * Suspension frame for SpinRotation.syncCycle, keeping the rotation, a Result and the resume value
 * across suspensions; resuming calls syncCycle again with this frame.
 */
package app.biometric.spin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow3.Result;
import kotlin.coroutines.Continuation;

public final class ConfigureContinuation extends ContinuationImpl {

    public SpinRotation stage;
    public final SpinRotation owner;
    public Result reader;
    public Object result;
    public int label;

    public ConfigureContinuation(SpinRotation spinRotation, Continuation continuation) {
        super(continuation);
        this.owner = spinRotation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed frame so syncCycle jumps to the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncCycle(this);
    }
}
