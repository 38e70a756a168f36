/*
 * A continuation for CustomDriveAvailability.sixthStep. When resumed, it saves the incoming
 * result, marks label with the top bit, and calls sixthStep again with itself so the step can
 * continue.
 */
package app.pairing.continuations;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SixthStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CustomDriveAvailability this$0;

    public SixthStepContinuation(CustomDriveAvailability custom_drive_availability, Continuation continuation) {
        super(continuation);
        this.this$0 = custom_drive_availability;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // sixthStep takes only the continuation, so no placeholder argument is needed.
        Object obj = this.this$0.sixthStep(this);
        // If still suspended, the marker is returned unchanged. Otherwise the value is boxed.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : app.kotlin.ResultBox.box(obj);
    }
}
