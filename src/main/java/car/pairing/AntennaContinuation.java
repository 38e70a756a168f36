/*
 * Resumption frame for removePairedVehicle on PairingManager. Its scope, pairingId, savedOwner and
 * antenna fields carry values across a suspension, and invokeSuspend re-enters that method with
 * this frame.
 */
package car.pairing;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import technology.veltenor.cat.genx.Antenna;

public final class AntennaContinuation extends ContinuationImpl {
    public CoroutineScope scope;
    public String pairingId;
    public PairingManager savedOwner;
    public Antenna antenna;
    public int label;
    public Object result;
    public final PairingManager owner;

    public AntennaContinuation(PairingManager owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so the re-entered method continues from label and does
        // not restart.
        this.label |= Integer.MIN_VALUE;
        // The arguments are null because a resumed call works from this frame's saved fields.
        return this.owner.removePairedVehicle(null, null, this);
    }
}
