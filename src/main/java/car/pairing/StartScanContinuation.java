/*
 * Resumption frame for updatePairing on PairingManager. It saves the Pairing, the scope and the
 * owner across a suspension and re-enters that method with this frame when resumed.
 */
package car.pairing;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartScanContinuation extends ContinuationImpl {
    public Pairing device;
    public CoroutineScope scope;
    public PairingManager savedOwner;
    public int label;
    public Object result;
    public final PairingManager owner;

    public StartScanContinuation(PairingManager owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells the re-entered updatePairing to resume at label instead of
        // starting afresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updatePairing(null, this);
    }
}
