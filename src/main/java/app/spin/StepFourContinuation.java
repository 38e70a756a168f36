/*
 * Holds the suspended state of SpinKeyStore.saveEncryptionKeys (the last result, a pending
 * SpinKeyStore, an EncryptedSpin state and the step label), and on resumption calls
 * saveEncryptionKeys again with null and itself.
 */
package app.spin;

import app.spin2.EncryptedSpin;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation holding coroutine state for {@link SpinKeyStore#saveEncryptionKeys}. */
public final class StepFourContinuation extends ContinuationImpl {

    public final SpinKeyStore owner;
    public SpinKeyStore pending;
    public Object result;
    public EncryptedSpin state;
    public int label;

    public StepFourContinuation(SpinKeyStore owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only bit 31 is set, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.saveEncryptionKeys(null, this);
    }
}
