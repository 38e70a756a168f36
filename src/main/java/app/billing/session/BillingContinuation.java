/*
 * Resumes FeedRepository.refresh after a suspension: invokeSuspend stores the delivered value,
 * flags the state word and calls refresh again with this same object as its continuation.
 */
package app.billing.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BillingContinuation extends ContinuationImpl {
    public Object result;
    public int resultBits;
    public final FeedRepository owner;

    public BillingContinuation(FeedRepository feedRepository, Continuation continuation) {
        super(continuation);
        this.owner = feedRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit.
        this.resultBits |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}
