/*
 * Suspended state for ModeLoader.loadModes. The target and key fields keep values across a
 * suspension. Resuming re-enters loadModes with a null first argument and this object.
 */
package app.account2;

import app.vehicle7.VehicleRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TargetContinuation extends ContinuationImpl {
    public final ModeLoader owner;
    public Object result;
    public int label;
    public VehicleRepository target;
    public String key;

    public TargetContinuation(ModeLoader modeLoader, Continuation continuation) {
        super(continuation);
        this.owner = modeLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadModes(null, this);
    }
}
