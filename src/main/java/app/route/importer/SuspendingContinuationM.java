/*
 * Continuation used when RouteDataFetcher.fetchRouteInfo resumes. invokeSuspend keeps the resumed
 * result in value, sets the sign bit of state to mark a resumption and calls fetchRouteInfo again
 * with itself.
 */
package app.route.importer;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuationM extends ContinuationImpl {

    public Object value;
    public int state;
    public final RouteDataFetcher fetcher;

    @Override
    public final Object invokeSuspend(Object param1) {
        this.value = param1;
        this.state |= Integer.MIN_VALUE;
        return this.fetcher.fetchRouteInfo(this);
    }

    public SuspendingContinuationM(RouteDataFetcher routeDataFetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = routeDataFetcher;
    }
}
