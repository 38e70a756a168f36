/*
 * Keeps the suspended state of FeedbackViewModel.loadPersonalInfo. Resuming records the result and
 * calls loadPersonalInfo on the stored owner with this continuation.
 */
package app.resources2;

import kotlin.coroutines.Continuation;

public final class LoadPersonalInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FeedbackViewModel repository;
    public Object result;
    public int stateLabel;
    public final FeedbackViewModel owner;

    public LoadPersonalInfoContinuation(FeedbackViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the suspended call as being resumed.
        this.stateLabel |= Integer.MIN_VALUE;
        // The owner is fixed at construction, so resumption always reaches the same view model
        // instance.
        return this.owner.loadPersonalInfo(this);
    }
}
