/*
 * Holds the suspended state of EnvironmentProvider.loadEnvironment. When resumed, it stores the
 * value, sets the top bit of label and calls loadEnvironment again with this object.
 */
package app.data.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogoutContinuation extends ContinuationImpl {
    /**
     * A slot for an EnvironmentProvider that invokeSuspend does not touch.
     */
    public EnvironmentProvider L$0;
    public Object result;
    public int label;
    public final EnvironmentProvider this$0;

    public LogoutContinuation(EnvironmentProvider owner, Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadEnvironment(this);
    }
}
