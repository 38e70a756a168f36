/*
 * Saved state for the suspending ConnectTokenProvider.requestConnectUrl. On resume it stores the
 * incoming result, sets the top bit of label to mark the resumption, and calls requestConnectUrl
 * again with two null arguments and this object.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConnectTokenProvider owner;

    public RefreshContinuation(ConnectTokenProvider owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        outcome = this.owner.requestConnectUrl(null, null, this);
        return outcome;
    }
}
