/*
 * Continuation used when ConfirmRouteHandler.confirmRoute resumes. invokeSuspend keeps the resumed
 * result in value, sets the sign bit of state to mark a resumption and calls the handler again
 * with a null first argument and itself.
 */
package app.route.importer;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuationH extends ContinuationImpl {

    public Object value;
    public int state;
    public final ConfirmRouteHandler handler;

    @Override
    public final Object invokeSuspend(Object param1) {
        this.value = param1;
        this.state |= Integer.MIN_VALUE;
        return this.handler.confirmRoute(null, this);
    }

    public SuspendingContinuationH(ConfirmRouteHandler confirmRouteHandler, Continuation continuation) {
        super(continuation);
        this.handler = confirmRouteHandler;
    }
}
