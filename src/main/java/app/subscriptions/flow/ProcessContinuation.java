/*
 * Resume state for SubscriptionEligibilityCheck.isSubscriptionOrCareEligible: resuming records the
 * result, sets the label's sign bit and calls that check again with itself.
 */
package app.subscriptions.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProcessContinuation extends ContinuationImpl {
    public int label;
    public final SubscriptionEligibilityCheck owner;
    public Object result;

    public ProcessContinuation(
            SubscriptionEligibilityCheck _this,
            Continuation continuation) {
        super(continuation);
        this.owner = _this;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so the check keeps using this continuation and its label.
        this.label |= Integer.MIN_VALUE;
        SubscriptionEligibilityCheck subscriptionEligibilityCheck = this.owner;
        return subscriptionEligibilityCheck.isSubscriptionOrCareEligible(this);
    }
}
