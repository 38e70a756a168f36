/*
 * Resume frame for SyncLoader.sync: keeps the resumed value in result, flags bit 31 of label, then
 * re-enters sync with itself and returns its outcome.
 */
package app.charging6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class UpdateContinuation extends ContinuationImpl {
    public final SyncLoader owner;
    public Object result;
    public int label;

    public UpdateContinuation(SyncLoader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.sync(this);
    }
}
