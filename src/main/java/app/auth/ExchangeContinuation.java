/*
 * Saved state for the suspending RedirectLoginHandler.handleRedirect. The params map, value and
 * the two handler references carry its data from one step to the next. On resume, invokeSuspend
 * stores the result, sets the top bit of label and calls handleRedirect again with this object.
 */
package app.auth;

import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExchangeContinuation extends ContinuationImpl {
    public Map params;
    public Object value;
    public RedirectLoginHandler cachedOwner;
    public RedirectLoginHandler owner;
    public Object result;
    public int label;
    public final RedirectLoginHandler parent;

    public ExchangeContinuation(RedirectLoginHandler owner, Continuation continuation) {
        super(continuation);
        this.parent = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        // The top bit of label tells handleRedirect that this is a resumed call rather than a
        // first one.
        this.label |= Integer.MIN_VALUE;
        outcome = this.parent.handleRedirect(null, this);
        return outcome;
    }
}
