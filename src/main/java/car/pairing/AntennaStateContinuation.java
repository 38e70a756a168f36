/*
 * Resumption frame for startPairing on PairingManager. The state, savedOwner and antenna fields
 * hold values across suspension, and the method is re-entered with this frame when the result
 * arrives.
 */
package car.pairing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import tasks.ErrorCallbackTask;
import technology.veltenor.cat.genx.Antenna;

public final class AntennaStateContinuation extends ContinuationImpl {
    public ErrorCallbackTask state;
    public PairingManager savedOwner;
    public Antenna antenna;
    public int label;
    public Object result;
    public final PairingManager owner;

    public AntennaStateContinuation(PairingManager owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit distinguishes resuming this frame from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.startPairing(null, null, this);
    }
}
