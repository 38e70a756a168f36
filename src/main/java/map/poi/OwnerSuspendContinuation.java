/*
 * Holds resume state for RouteDetailTracker.handleRouteDetail, with a mutable cursor field beside
 * label and result. Resuming stores the result, sets the sign bit of label and re-enters
 * handleRouteDetail with null and itself.
 */
package map.poi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class OwnerSuspendContinuation extends ContinuationImpl {
    public RouteDetailTracker cursor;
    public final RouteDetailTracker owner;
    public int label;
    public Object result;

    public OwnerSuspendContinuation(RouteDetailTracker routeDetailTracker, Continuation continuation) {
        super(continuation);
        this.owner = routeDetailTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.handleRouteDetail(null, this);
    }
}
