/*
 * Suspended state for UserNameFetcher.fetchName: resuming stores the result and re-enters
 * fetchName with this object as its continuation.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserNameFetcher this$0;

    public RetryContinuation(UserNameFetcher userNameFetcher, Continuation continuation) {
        super(continuation);
        this.this$0 = userNameFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchName(this);
    }
}
