/*
 * Holds the suspended state of SpinKeyStore.clearEncryptionKeys (the last result, a pending
 * SpinKeyStore and the step label), and on resumption passes itself back into clearEncryptionKeys.
 */
package app.spin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation holding coroutine state for {@link SpinKeyStore#clearEncryptionKeys}. */
public final class StepThreeContinuation extends ContinuationImpl {

    public final SpinKeyStore owner;
    public SpinKeyStore pending;
    public Object result;
    public int label;

    public StepThreeContinuation(SpinKeyStore owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // A label of 0 becomes Integer.MIN_VALUE, 0x80000000, and the lower bits are unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.clearEncryptionKeys(this);
    }
}
