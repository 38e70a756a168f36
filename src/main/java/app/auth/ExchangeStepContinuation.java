package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for the suspending TokenRefresher.handle. On resume it stores the incoming result,
 * sets the top bit of label to mark the resumption, and calls handle again with a null argument
 * and this object.
 */
public final class ExchangeStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TokenRefresher owner;

    public ExchangeStepContinuation(TokenRefresher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        outcome = this.owner.handle(null, this);
        return outcome;
    }
}
