/*
 * Holds the resume state of LastCrashRecorder.recordLastCrashTime. result and label keep its
 * progress across suspensions, and each resume calls that method again with this object, with the
 * label's sign bit set to mark a resumption.
 */
package app.crash2;

import kotlin.coroutines.Continuation;

public final class RetryingCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final LastCrashRecorder this$0;

    public RetryingCallContinuation(LastCrashRecorder lastCrashRecorder, Continuation continuation) {
        super(continuation);
        this.this$0 = lastCrashRecorder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.recordLastCrashTime(this);
    }
}
