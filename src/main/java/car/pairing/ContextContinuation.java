/*
 * Resumption frame for requestPermissions on PairingManager. It saves the Context and the owner
 * across a suspension and re-enters that method with this frame when resumed.
 */
package car.pairing;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextContinuation extends ContinuationImpl {
    public Context context;
    public PairingManager savedOwner;
    public int label;
    public Object result;
    public final PairingManager owner;

    public ContextContinuation(PairingManager owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption, so the re-entered call picks up at label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestPermissions(null, this);
    }
}
