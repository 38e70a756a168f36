package app.route.importer;

import app.route2.VehicleItem;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation used when RouteSelectionHandler.selectWaypoint resumes. It carries handler and item
 * slots next to the resumed value. invokeSuspend stores that value, sets the sign bit of state to
 * mark a resumption and calls selectWaypoint again with null and itself.
 */
public final class SuspendingContinuationQ extends ContinuationImpl {

    public RouteSelectionHandler handler;
    public VehicleItem item;
    public Object value;
    public int state;
    public final RouteSelectionHandler owner;

    @Override
    public final Object invokeSuspend(Object param1) {
        this.value = param1;
        this.state |= Integer.MIN_VALUE;
        return this.owner.selectWaypoint(null, this);
    }

    public SuspendingContinuationQ(RouteSelectionHandler routeSelectionHandler, Continuation continuation) {
        super(continuation);
        this.owner = routeSelectionHandler;
    }
}
