/*
 * Continuation that UserLoader.fetchUser uses to resume after it suspends. It stores the resume
 * result and sets the sign bit of label, which tells fetchUser to continue from its saved state
 * instead of starting over.
 */
package app.search;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallback extends ContinuationImpl {
    public final UserLoader owner;
    public Object result;
    public int label;

    public SuspendingCallback(final UserLoader $owner, final Continuation $completion) {
        super($completion);
        this.owner = $owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchUser((Continuation)this);
    }
}
