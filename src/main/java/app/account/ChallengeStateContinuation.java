/*
 * Resume frame for RewardsEventHandler.handleEvent: it keeps the handler and, when resumed, stores
 * the result and calls handleEvent again with itself.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChallengeStateContinuation extends ContinuationImpl {

    public RewardsEventHandler challengeOwner;
    public int stateBits;
    public final RewardsEventHandler challengeSource;
    public Object resumeValue;

    public ChallengeStateContinuation(final RewardsEventHandler tracker, final Continuation continuation) {
        super(continuation);
        challengeSource = tracker;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.resumeValue = result;
        // Setting the sign bit marks the frame as resumed before it re-enters handleEvent.
        stateBits |= Integer.MIN_VALUE;
        return challengeSource.handleEvent(null, this);
    }

}
