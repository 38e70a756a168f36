/*
 * Continuation that keeps the state of AsyncFontLoader.loadFont, namely the result and descriptor,
 * between suspensions.
 */
package app.font;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FontResolveContinuation extends ContinuationImpl {
    public final AsyncFontLoader owner;
    public Object result;
    public FontDescriptor descriptor;
    public int stateBits;

    public FontResolveContinuation(AsyncFontLoader loader, Continuation continuation) {
        super(continuation);
        this.owner = loader;
    }

    /**
     * Stores the value it resumed with, sets the top bit of stateBits to mark the call as a
     * resumption, and then calls loadFont again with this continuation and a null first argument.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.stateBits |= 0x80000000;
        return this.owner.loadFont(null, this);
    }
}
