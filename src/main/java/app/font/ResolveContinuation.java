/*
 * Continuation for FontLoadable.load that keeps the ResourceFont in loadable and the FontLoadable
 * in resourceFont between suspensions.
 */
package app.font;

import app.background.FontLoadable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResolveContinuation extends ContinuationImpl {
    public final FontLoadable owner;
    public Object result;
    public ResourceFont loadable;
    public FontLoadable resourceFont;
    public int stateBits;
    public ResolveContinuation(FontLoadable owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the value it resumed with, sets the top bit of stateBits to mark a resumption, and
     * calls load again with a null first argument and this continuation.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.stateBits |= 0x80000000;
        return this.owner.load(null, this);
    }
}
