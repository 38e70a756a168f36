/*
 * Suspended state for DealerSyncRunner.run: resuming stores the result and re-enters run with this
 * object. The owner field keeps the runner across a suspension.
 */
package app.flow6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl {
    public DealerSyncRunner owner;
    public Object result;
    public int label;
    public final DealerSyncRunner this$0;

    public FetchContinuation(DealerSyncRunner dealerSyncRunner, Continuation continuation) {
        super(continuation);
        this.this$0 = dealerSyncRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(this);
    }
}
