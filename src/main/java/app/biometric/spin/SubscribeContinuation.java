/*
 * Suspension frame for SpinRotation.fetchSpin, keeping the rotation, a saved token object and the
 * resume value; resuming calls fetchSpin again with this frame.
 */
package app.biometric.spin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SubscribeContinuation extends ContinuationImpl {

    public SpinRotation stage;
    public final SpinRotation owner;
    public Object tokenInfo;
    public Object result;
    public int label;

    public SubscribeContinuation(SpinRotation spinRotation, Continuation continuation) {
        super(continuation);
        this.owner = spinRotation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSpin(this);
    }
}
