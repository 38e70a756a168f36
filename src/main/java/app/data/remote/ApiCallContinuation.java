/*
 * Holds the suspended state of ApiRequester.callSafely. When the awaited value arrives,
 * invokeSuspend stores it and calls callSafely again with this object.
 */
package app.data.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApiCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiRequester this$0;

    public ApiCallContinuation(ApiRequester owner, Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets the sign bit and keeps the lower bits: label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.callSafely(null, this);
    }
}
