/*
 * Resume frame for RangeLoader.loadRange: stores the resumed value, sets bit 31 of label, and
 * re-enters loadRange with a null first argument and itself.
 */
package app.charging6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationImpl {
    public final RangeLoader owner;
    public Object result;
    public int label;

    public ResumeContinuation(RangeLoader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.loadRange(null, this);
    }
}
