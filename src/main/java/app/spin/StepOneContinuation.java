/*
 * Holds the suspended state of SpinKeyStore.prepareKeys (the last result, a pending SpinKeyStore
 * and the step label), and on resumption passes itself back into prepareKeys.
 */
package app.spin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation holding coroutine state for {@link SpinKeyStore#prepareKeys}. */
public final class StepOneContinuation extends ContinuationImpl {

    public final SpinKeyStore owner;
    public SpinKeyStore pending;
    public Object result;
    public int label;

    public StepOneContinuation(SpinKeyStore owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets bit 31 and leaves the step bits alone, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return owner.prepareKeys(this);
    }
}
