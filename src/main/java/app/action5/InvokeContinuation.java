/*
 * Continuation for ActionResolver.performAction; when resumed it records the result and calls
 * performAction again, passing itself.
 */
package app.action5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvokeContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ActionResolver owner;

    public InvokeContinuation(ActionResolver actionResolver, Continuation continuation) {
        super(continuation);
        this.owner = actionResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and leaves the lower bits as they are, which marks this call
        // as a resumption.
        this.label |= Integer.MIN_VALUE;
        return owner.performAction(null, this);
    }
}
