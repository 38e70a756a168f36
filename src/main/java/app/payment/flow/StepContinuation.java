/*
 * Continuation that resumes DataProcessingStep.processResult. It stores the result and sets the
 * sign bit of state. It then rethrows if the result is a Kotlin Result failure, so
 * processResult(null, this) is re-entered only on success.
 */
package app.payment.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class StepContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final DataProcessingStep owner;

    public StepContinuation(DataProcessingStep dataProcessingStep, Continuation continuation) {
        super(continuation);
        this.owner = dataProcessingStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        kotlin.ResultKt.throwOnFailure(obj);
        return this.owner.processResult(null, this);
    }
}
