/*
 * Continuation for ViewHolderRef.resolve that keeps a boolean flag, the holder and the FontKey
 * between suspensions.
 */
package app.font;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import support.ViewHolderRef;
import kotlin.coroutines.Continuation;

public final class ResolveStepContinuation extends ContinuationImpl {
    public final ViewHolderRef owner;
    public boolean flag;
    public Object result;
    public ViewHolderRef holder;
    public FontKey key;
    public int stateBits;
    public ResolveStepContinuation(ViewHolderRef owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the value it resumed with, sets the top bit of stateBits to mark a resumption, and
     * calls resolve again with three null arguments and this continuation.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.stateBits |= 0x80000000;
        return this.owner.resolve(null, null, null, this);
    }
}
