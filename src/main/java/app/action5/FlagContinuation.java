/*
 * Continuation for a suspended ActionExecutor.execute call; when resumed it stores the result and
 * calls execute again, passing itself.
 */
package app.action5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {

    public boolean flag;
    public ActionExecutor source;
    public Object result;
    public int label;
    public final ActionExecutor owner;

    public FlagContinuation(ActionExecutor executor, Continuation continuation) {
        super(continuation);
        this.owner = executor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits of label, so execute can tell a resumption
        // from a first call.
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, false, this);
    }
}
