/*
 * Each resumption records the delivered value in result, sets the sign bit of resultBits and calls
 * VelmetroTimerFetcher.fetch again with this object as its continuation.
 */
package app.meldenor.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation holding the suspended state of VelmetroTimerFetcher.fetch between resumptions.
 */
public final class PayContinuation extends ContinuationImpl {
    public Object result;
    public int resultBits;
    public final VelmetroTimerFetcher owner;

    public PayContinuation(VelmetroTimerFetcher velmetroTimerFetcher, Continuation continuation) {
        super(continuation);
        this.owner = velmetroTimerFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultBits |= Integer.MIN_VALUE;
        // fetch is re-entered with 0 as its first argument, not the original value.
        return this.owner.fetch(0, this);
    }
}
