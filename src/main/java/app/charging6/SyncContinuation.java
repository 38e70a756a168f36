/*
 * Resume frame for NamedLoader.loadByKey, re-entered with a null first argument and this frame.
 */
package app.charging6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SyncContinuation extends ContinuationImpl {
    public final NamedLoader owner;
    public Object result;
    public int label;

    public SyncContinuation(NamedLoader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 turns a label of 2 into 0x80000002 while keeping the low bits.
        label |= 0x80000000;
        return owner.loadByKey(null, this);
    }
}
