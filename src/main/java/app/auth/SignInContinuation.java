package app.auth;

import kotlinx.coroutines.Deferred;
import app.core.handlers.TokenType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

/**
 * Saved state for the suspending DetailController.signInToken. The Deferred, TokenType,
 * CoroutineScope and controller fields keep that method's data from one step to the next.
 */
public final class SignInContinuation extends ContinuationImpl {
    public Deferred request;
    public TokenType session;
    public CoroutineScope scope;
    public DetailController repository;
    public Object result;
    public int label;
    public final DetailController owner;

    public SignInContinuation(DetailController owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        // On resume, the value is stored and label gets its top bit set. signInToken is then
        // re-entered with three null arguments and this object, so its progress is read from these
        // fields.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        outcome = this.owner.signInToken(null, null, null, this);
        return outcome;
    }
}
