/*
 * Holds the suspended state of InstallationIdProvider.getInstallationId. When resumed, it stores
 * the value, sets the top bit of label and calls getInstallationId again with this object.
 */
package app.data.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
    /**
     * One untyped slot and two String slots, none of which invokeSuspend writes.
     */
    public Object L$0;
    public String L$1;
    public String L$2;
    public Object result;
    public int label;
    public final InstallationIdProvider this$0;

    public TokenContinuation(InstallationIdProvider owner, Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getInstallationId(this);
    }
}
