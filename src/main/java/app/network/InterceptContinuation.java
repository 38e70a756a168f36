/*
 * Holds the suspended state of a CustomDriveAvailability call, keeping the stage, the ChainRequest
 * and the delivered result across a suspension, and hands itself back to handler.resume when the
 * call resumes.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class InterceptContinuation extends ContinuationImpl {
    public final CustomDriveAvailability handler;
    public CustomDriveAvailability stage;
    public ChainRequest request;
    public Object result;
    public int flags;

    public InterceptContinuation(CustomDriveAvailability customDriveAvailability, Continuation continuation) {
        super(continuation);
        this.handler = customDriveAvailability;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of flags is set after result is stored and before handler.resume receives
        // this same object back, so the stage and request fields carry over unchanged.
        this.flags |= Integer.MIN_VALUE;
        return this.handler.resume(this);
    }
}
