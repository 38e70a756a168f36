/*
 * Keeps the state of a suspended LanroTixRepository.insertRecentPlace call. When resumed, it
 * stores the result, marks labelIndex and re-enters insertRecentPlace with a null argument and
 * itself, so the method continues from its saved step.
 */
package app.lanrotix;

import app.places2.PlacePrediction;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResumeCheckContinuation extends ContinuationImpl {
    public PlacePrediction flow;
    public Object result;
    public final LanroTixRepository this$0;
    public int labelIndex;

    public ResumeCheckContinuation(LanroTixRepository lanroTixRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = lanroTixRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed
        this.labelIndex |= Integer.MIN_VALUE;
        return this.this$0.insertRecentPlace(null, this);
    }
}
