/*
 * Continuation used when ImportRouteHandler.importRoute resumes. It carries handler, route and
 * name slots next to the resumed result. invokeSuspend stores that result, sets the sign bit of
 * state to mark a resumption and calls importRoute again with itself.
 */
package app.route.importer;

import app.route2.Route;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingRemoveContinuation extends ContinuationImpl {

    public Object result;
    public ImportRouteHandler handler;
    public Route route;
    public String name;
    public int state;
    public final ImportRouteHandler owner;

    @Override
    public final Object invokeSuspend(Object param1) {
        this.result = param1;
        this.state |= Integer.MIN_VALUE;
        return this.owner.importRoute(this);
    }

    public SuspendingRemoveContinuation(ImportRouteHandler importRouteHandler, Continuation continuation) {
        super(continuation);
        this.owner = importRouteHandler;
    }
}
