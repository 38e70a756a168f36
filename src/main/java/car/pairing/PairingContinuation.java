/*
 * Resumption frame for requestPermission on PairingManager. It saves the owner and the Permission
 * across a suspension and re-enters the method with this frame.
 */
package car.pairing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairingContinuation extends ContinuationImpl {
    public PairingManager savedOwner;
    public Permission pairing;
    public int label;
    public Object result;
    public final PairingManager owner;

    public PairingContinuation(PairingManager owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed frame, so the method continues from label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestPermission(null, null, this);
    }
}
