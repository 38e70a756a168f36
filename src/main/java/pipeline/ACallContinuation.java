/*
 * Continuation that lets PipelineSteps.stepA suspend and resume. It records the resumed value and
 * calls stepA again with itself and a null option.
 */
package pipeline;

import app.input.PaymentOption;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ACallContinuation extends ContinuationImpl {
    public PaymentOption option;
    public Object result;
    public int flags;

    public ACallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.flags |= 0x80000000;
        return PipelineSteps.stepA(null, this);
    }
}
