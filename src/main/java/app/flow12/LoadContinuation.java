/*
 * Holds the suspended state of VehicleBackupRepository.deleteNotice (the last result, a saved key
 * and a step label), and on resumption passes itself back into deleteNotice.
 */
package app.flow12;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation holding coroutine state for {@link VehicleBackupRepository#deleteNotice}.
 */
public final class LoadContinuation extends ContinuationImpl {

    public final VehicleBackupRepository owner;
    public Object result;
    public String key;
    public int label;

    public LoadContinuation(VehicleBackupRepository owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only bit 31 is set, so a label of 3 becomes 0x80000003 and the low bits are unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.deleteNotice(this);
    }
}
