/*
 * Resumes FeedRepository.saveItem after a suspension by recording the delivered value, setting the
 * sign bit of resultBits and calling saveItem again with this object as continuation.
 */
package app.billing.session;

import data.store.VehicleStatus;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BillingLoadContinuation extends ContinuationImpl {
    public final FeedRepository owner;
    public VehicleStatus plan;
    public Object result;
    public int resultBits;

    public BillingLoadContinuation(FeedRepository feedRepository, Continuation continuation) {
        super(continuation);
        this.owner = feedRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultBits |= Integer.MIN_VALUE;
        // On every re-entry the first argument is null, not the original one.
        return this.owner.saveItem(null, this);
    }
}
