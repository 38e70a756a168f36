/*
 * Continuation frame for StringSettingAction.updateState: on resumption it records the delivered
 * result, marks itself as resuming, and calls updateState again with null and itself.
 */
package app.parking2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public final StringSettingAction owner;
    /**
     * Outcome of the step updateState suspended on, read by that method when it is re-entered.
     */
    public Object result;
    public int labelBits;
    public LoadContinuation(StringSettingAction owner, Continuation prev) {
        super(prev);
        this.owner = owner;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as a resumption
        this.labelBits |= 0x80000000;
        return owner.updateState(null, this);
    }
}
