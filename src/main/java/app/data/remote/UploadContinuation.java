/*
 * Holds the suspended state of EnvironmentProvider.saveEnvironment. When resumed, it stores the
 * value and calls saveEnvironment again with this object.
 */
package app.data.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.config6.Environment2;

public final class UploadContinuation extends ContinuationImpl {
    public EnvironmentProvider L$0;
    /**
     * The Environment2 slot; invokeSuspend leaves it unchanged and passes null as the environment
     * argument.
     */
    public Environment2 L$1;
    public Object result;
    public int label;
    public final EnvironmentProvider this$0;

    public UploadContinuation(EnvironmentProvider owner, Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Example of the label change: label 1 becomes -2147483647 before the call.
        return this.this$0.saveEnvironment(null, this);
    }
}
