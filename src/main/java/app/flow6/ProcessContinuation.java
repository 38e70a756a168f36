/*
 * Suspended state for DealerRepositoryFetcher.fetch: resuming stores the result and re-enters
 * fetch with this object as its continuation.
 */
package app.flow6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProcessContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DealerRepositoryFetcher this$0;

    public ProcessContinuation(DealerRepositoryFetcher dealerRepositoryFetcher, Continuation continuation) {
        super(continuation);
        this.this$0 = dealerRepositoryFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(this);
    }
}
