/*
 * Turns the DepartureInitializer producer into a flow with FlowHelper.asFlow, then wraps it in an
 * EmitDepartureContinuation and a Flow2, so what downstream collectors see starts from the
 * initializer's output.
 */
package app.departures;

import app.action3.FlowHelper;
import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import app.collect.Flow2;

public final class DepartureFlowProvider implements Producer {

    public DepartureFlowProvider(DepartureInitializer departureTimersSource) {
        this.initializer = departureTimersSource;
    }

    @Override
    public final Object invoke() {

        // The cast requires asFlow to return a Flow for this producer; anything else throws
        // ClassCastException here.
        Flow flow = (Flow) FlowHelper.asFlow(this.initializer);
        EmitDepartureContinuation flow2 = new EmitDepartureContinuation(flow, null);
        return new Flow2(flow2, 3);
    }

    public final DepartureInitializer initializer;
}
