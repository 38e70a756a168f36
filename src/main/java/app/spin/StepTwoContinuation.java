/*
 * Holds the suspended state of SpinKeyStore.loadEncryptionKeys (the last result, an Object-typed
 * pending value and the step label), and on resumption passes itself back into loadEncryptionKeys.
 */
package app.spin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation holding coroutine state for {@link SpinKeyStore#loadEncryptionKeys}. */
public final class StepTwoContinuation extends ContinuationImpl {

    public final SpinKeyStore owner;
    public Object pending;
    public Object result;
    public int label;

    public StepTwoContinuation(SpinKeyStore owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // A label of 1 becomes 0x80000001, because only the sign bit changes.
        this.label |= Integer.MIN_VALUE;
        return owner.loadEncryptionKeys(this);
    }
}
