package app.auth;

import app.core.handlers.TokenType;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for the suspending DetailController.signIn. The array, list, counters and references
 * keep that method's data from one step to the next.
 */
public final class SignContinuation extends ContinuationImpl {
    public TokenType[] configs;
    public TokenType config;
    public Object sessionId;
    public Object result;
    public final DetailController owner;
    public int label;
    public Object value;
    public int count;
    public int index;
    public List items;

    public SignContinuation(DetailController owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        // The resume value goes into value; the result field is not written here, unlike in the
        // sibling continuations.
        this.value = obj;
        // The top bit of label tells signIn that this is a resumed call before it re-enters with
        // this object.
        this.label |= Integer.MIN_VALUE;
        outcome = this.owner.signIn(null, this);
        return outcome;
    }
}
