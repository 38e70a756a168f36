/*
 * Holds the suspended state of ApiRequester.executeWithHandlers. When resumed, it stores the value
 * and calls that method again with this object.
 */
package app.data.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class FailureContinuation extends ContinuationImpl {
    /**
     * Slots for an ApiRequester and two Function1 values. invokeSuspend leaves them as they are
     * and passes null for all three arguments.
     */
    public ApiRequester L$0;
    public Function1 L$1;
    public Function1 L$2;
    public Object result;
    public int label;
    public final ApiRequester this$0;

    public FailureContinuation(ApiRequester owner, Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeWithHandlers(null, null, null, this);
    }
}
