/*
 * Holds the suspended state of MapRouteDetailAction.showMapRouteDetail. When the coroutine
 * resumes, invokeSuspend stores the resume value and calls that method again with null and this
 * continuation.
 */
package app.booking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class BookingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public MapRouteDetailAction routeAction;
    public final MapRouteDetailAction action;

    public BookingContinuation(MapRouteDetailAction mapRouteDetailAction, Continuation continuation) {
        super(continuation);
        this.action = mapRouteDetailAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit marks the resume and leaves label's lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.action.showMapRouteDetail(null, this);
    }
}
