/*
 * Suspension state for SessionCleanupLoader.cleanupSessions: invokeSuspend keeps the resumed value
 * in result, flags label and calls cleanupSessions again with this object, so the loader continues
 * from the state saved here.
 */
package app.velmetro.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public final SessionCleanupLoader owner;
    public Object result;
    public int label;

    public LoadContinuation(SessionCleanupLoader sessionCleanupLoader, Continuation continuation) {
        super(continuation);
        this.owner = sessionCleanupLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumed call so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.cleanupSessions(this);
    }
}
