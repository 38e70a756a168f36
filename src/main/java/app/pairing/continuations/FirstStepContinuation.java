/*
 * A continuation that holds the suspended state of CustomDriveAvailability.firstStep. When
 * resumed, it stores the result, flags the resume in label, and re-enters firstStep.
 */
package app.pairing.continuations;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FirstStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CustomDriveAvailability this$0;

    public FirstStepContinuation(CustomDriveAvailability custom_drive_availability, Continuation continuation) {
        super(continuation);
        this.this$0 = custom_drive_availability;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Null fills the first parameter; the progress to continue comes from this continuation.
        Object obj = this.this$0.firstStep(null, this);
        // COROUTINE_SUSPENDED goes up as is, so the caller stays suspended. A finished value is
        // boxed.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : app.kotlin.ResultBox.box(obj);
    }
}
