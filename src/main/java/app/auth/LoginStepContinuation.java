/*
 * Saved state for the suspending ConnectTokenProvider.fetchConnectToken. The store field keeps a
 * provider reference from one step to the next. On resume it stores the result, sets the top bit
 * of label and calls fetchConnectToken again with this object.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginStepContinuation extends ContinuationImpl {
    public ConnectTokenProvider store;
    public Object result;
    public int label;
    public final ConnectTokenProvider owner;

    public LoginStepContinuation(ConnectTokenProvider owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        outcome = this.owner.fetchConnectToken(this);
        return outcome;
    }
}
