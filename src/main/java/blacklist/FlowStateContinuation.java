/*
 * Keeps the resume state of the suspending BlacklistFetcher.fetch call, its resumed value and its
 * label, and on resume re-enters fetch with itself as the continuation.
 */
package blacklist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowStateContinuation extends ContinuationImpl {
    public BlacklistFetcher savedFetcher;
    public Object result;
    public int label;
    public final BlacklistFetcher fetcher;

    public FlowStateContinuation(BlacklistFetcher blacklistFetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = blacklistFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        // The same object is passed back, so the result and the flagged label set just above reach
        // fetch.
        return this.fetcher.fetch(this);
    }
}
