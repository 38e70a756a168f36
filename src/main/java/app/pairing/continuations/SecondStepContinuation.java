/*
 * A continuation that keeps the suspended progress of CustomDriveAvailability.secondStep. When
 * resumed, it saves the result, sets the resume bit, and re-enters secondStep.
 */
package app.pairing.continuations;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SecondStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CustomDriveAvailability this$0;

    public SecondStepContinuation(CustomDriveAvailability custom_drive_availability, Continuation continuation) {
        super(continuation);
        this.this$0 = custom_drive_availability;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Null stands in for the first parameter; progress resumes from this continuation's result
        // and label.
        Object obj = this.this$0.secondStep(null, this);
        // Suspension is propagated unchanged. A completed value is boxed before returning.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : app.kotlin.ResultBox.box(obj);
    }
}
