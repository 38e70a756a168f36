/*
 * Keeps the suspended state of FeedbackViewModel.loadInitialState for its owner. Resuming records
 * the result and calls the static loadInitialState again with the owner and this continuation.
 */
package app.resources2;

import kotlin.coroutines.Continuation;

public final class LoadInitialStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FeedbackViewModel repository;
    public Object result;
    public int stateLabel;
    public final FeedbackViewModel owner;

    public LoadInitialStateContinuation(FeedbackViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the suspended call as being resumed.
        this.stateLabel |= Integer.MIN_VALUE;
        // Unlike the personal info path, this goes through the static method, with owner passed
        // explicitly.
        return FeedbackViewModel.loadInitialState(this.owner, this);
    }
}
