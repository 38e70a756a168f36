/*
 * Holds the suspended state of EnvironmentProvider.getEnvironment. When resumed, it stores the
 * value, sets the top bit of label and calls getEnvironment again with this object.
 */
package app.data.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    /**
     * A single untyped slot that invokeSuspend leaves unchanged.
     */
    public Object L$0;
    public Object result;
    public int label;
    public final EnvironmentProvider this$0;

    public SessionContinuation(EnvironmentProvider owner, Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getEnvironment(this);
    }
}
