/*
 * Holds the suspended state of ApiRequester.execute. When resumed, it stores the value and calls
 * execute again with this object.
 */
package app.data.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimeoutContinuation extends ContinuationImpl {
    public ApiRequester L$0;
    public Object result;
    public int label;
    public final ApiRequester this$0;

    public TimeoutContinuation(ApiRequester owner, Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // null is passed for the request argument, and this continuation is passed as the second
        // argument.
        return this.this$0.execute(null, this);
    }
}
