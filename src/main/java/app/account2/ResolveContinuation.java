/*
 * Suspended state for AccountFetcher.fetchAccount: resuming stores the result and re-enters
 * fetchAccount with this object as its continuation.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResolveContinuation extends ContinuationImpl {
    public Object result;
    public final AccountFetcher this$0;
    public int label;

    public ResolveContinuation(AccountFetcher accountFetcher, Continuation continuation) {
        super(continuation);
        this.this$0 = accountFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchAccount(this);
    }
}
