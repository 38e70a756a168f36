/*
 * Continuation that resumes SyncCache.sync by re-entering it with itself.
 */
package app.sync;

import java.util.Collection;

import kotlin.coroutines.Continuation;

import continuation.ContinuationBase;

public final class SyncContinuation extends ContinuationBase {
    public final SyncCache owner;
    public int label;
    public Object result;
    public SyncCache savedCache;
    /**
     * savedCache, savedItems, savedText and savedName are never touched in this class; they are
     * left for sync.
     */
    public Collection savedItems;
    public String savedText;
    public String savedName;

    public SyncContinuation(SyncCache syncCache, Continuation continuation) {
        super(continuation);
        this.owner = syncCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells sync it is resuming with this continuation rather than starting anew.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sync(null, this);
    }
}
