/*
 * Continuation that keeps the working state of AsyncFontLoader.loadAll between suspensions: the
 * font list, the index and size, the current loader and descriptor, and the last result.
 */
package app.font;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadContinuation
extends ContinuationImpl {
    public int index;
    public int size;
    public final AsyncFontLoader owner;
    public Object result;
    public List fonts;
    public AsyncFontLoader loader;
    public FontDescriptor descriptor;
    public int stateBits;
    public LoadContinuation(AsyncFontLoader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the value it resumed with, flags the resumption in the top bit of stateBits, and
     * calls loadAll again with this continuation, which carries the saved fields.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.stateBits |= 0x80000000;
        return this.owner.loadAll(this);
    }
}
