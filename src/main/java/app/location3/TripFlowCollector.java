/*
 * Suspend handler that assembles, without suspending, one combined flow from the trip-data and
 * location producers. The trip flow passes through a NullEmitter step, then CombinedFlow2 joins it
 * with the location flow using a StateMachineLambda. Collecting the result is left to the caller.
 */
package app.location3;

import app.action3.FlowHelper;
import app.action3.SuspendHandler;
import app.collect.ChainedFlow;
import app.collect.CombinedFlow2;
import kotlinx.coroutines.flow.Flow;
import app.coroutine.StateMachineLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TripFlowCollector implements SuspendHandler {
    public final LocationTripProvider locationProvider;
    public final TripDataProvider tripDataProvider;

    public TripFlowCollector(
            final LocationTripProvider locationProvider,
            final TripDataProvider tripDataProvider
    ) {
        this.locationProvider = locationProvider;
        this.tripDataProvider = tripDataProvider;
    }

    /**
     * Combines the trip data flow with the location flow.
     */
    @Override
    public Object handle(Object request, Continuation continuation) {
        // The request must be Unit or null; any other type throws ClassCastException, and its
        // value is otherwise not used.
        Unit unit = (Unit) request;
        Flow tripFlow = (Flow) FlowHelper.resolve(tripDataProvider);
        NullEmitter anonFn = new NullEmitter(2, null);
        ChainedFlow chainedFlow = new ChainedFlow(tripFlow, anonFn);
        Flow locationFlow = (Flow) FlowHelper.resolve(locationProvider);
        StateMachineLambda fourArityLambda =
            new StateMachineLambda(3, null, 23);
        return new CombinedFlow2(chainedFlow, locationFlow, fourArityLambda, 0);
    }
}
