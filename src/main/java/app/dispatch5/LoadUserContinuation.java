/*
 * Resume point for EventCollector.handleResult: when resumed, it stores the result, sets the top
 * bit of label and calls handleResult again with itself. user and strings are slots that
 * handleResult can fill.
 */
package app.dispatch5;

import app.action5.ActionExecutor;
import app.resources.StringResource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadUserContinuation extends ContinuationImpl {

    public ActionExecutor user;
    public StringResource strings;
    public Object result;
    public int label;

    public final EventCollector owner;

    public LoadUserContinuation(EventCollector eventCollector, Continuation continuation) {
        super(continuation);
        this.owner = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleResult(null, this);
    }
}
