/*
 * Holds the suspended state of ApiRequester.executeWithRequest. When resumed, it stores the value
 * and calls that method again with this object.
 */
package app.data.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class RetryContinuation extends ContinuationImpl {
    /**
     * Slots for an ApiRequester and a Function1. invokeSuspend leaves them unchanged and passes
     * null for both arguments.
     */
    public ApiRequester L$0;
    public Function1 L$1;
    public Object result;
    public int label;
    public final ApiRequester this$0;

    public RetryContinuation(ApiRequester owner, Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeWithRequest(null, null, this);
    }
}
