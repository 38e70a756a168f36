/*
 * Suspended state for DealerLookup.findDealer: resuming stores the result and re-enters findDealer
 * with this object.
 */
package app.flow6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DealerLookup this$0;

    public SaveContinuation(DealerLookup dealerLookup, Continuation continuation) {
        super(continuation);
        this.this$0 = dealerLookup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findDealer(this);
    }
}
