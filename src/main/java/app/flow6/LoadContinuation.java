/*
 * Suspended state for DealerStatusChecker.checkStatus: resuming stores the result and re-enters
 * checkStatus with this object as its continuation.
 */
package app.flow6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DealerStatusChecker this$0;

    public LoadContinuation(DealerStatusChecker dealerStatusChecker, Continuation continuation) {
        super(continuation);
        this.this$0 = dealerStatusChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkStatus(this);
    }
}
