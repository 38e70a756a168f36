/*
 * Continuation used when RouteDataFetcher.resolveWaypoint resumes. It carries fetcher and waypoint
 * slots next to the resumed value. invokeSuspend stores that value, sets the sign bit of state to
 * mark a resumption and calls resolveWaypoint again with null and itself.
 */
package app.route.importer;

import app.route2.Waypoint;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuationN extends ContinuationImpl {

    public RouteDataFetcher fetcher;
    public Waypoint waypoint;
    public Object value;
    public int state;
    public final RouteDataFetcher owner;

    @Override
    public final Object invokeSuspend(Object param1) {
        this.value = param1;
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolveWaypoint(null, this);
    }

    public SuspendingContinuationN(RouteDataFetcher routeDataFetcher, Continuation continuation) {
        super(continuation);
        this.owner = routeDataFetcher;
    }
}
