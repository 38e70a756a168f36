/*
 * Resume frame for RefreshLoader.refresh: it keeps the resumed value in result, flags bit 31 of
 * label, and re-enters refresh with itself.
 */
package app.charging6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RefreshContinuation extends ContinuationImpl {
    public final RefreshLoader owner;
    public Object result;
    public int label;

    public RefreshContinuation(RefreshLoader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A label of 1 becomes 0x80000001; the low bits are kept.
        label |= 0x80000000;
        return owner.refresh(this);
    }
}
