/*
 * Drives the departure stream from the HolderAction state: invoke turns that state into a flow,
 * wraps it in a SwitchedFlow, and transforms the result with a VehicleCommandLambda bound to this
 * initializer and its host. DepartureFlowProvider consumes this producer, and
 * DepartureSaveFlowLambda reaches useCase through it.
 */
package app.departures;

import app.account2.HolderAction;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.booking.VehicleCommandLambda;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import app.poi.SwitchedFlow;

public final class DepartureInitializer implements Producer {

    public DepartureInitializer(DepartureHost departureTimerHost, DepartureFlowUseCase departureTimerStreamBuilder, HolderAction depActionReducer) {
        this.host = departureTimerHost;
        this.useCase = departureTimerStreamBuilder;
        this.state = depActionReducer;
    }

    @Override
    public final Object invoke() {

        Flow flow = (Flow) FlowHelper.asFlow(state);
        SwitchedFlow flatMapLatest = new SwitchedFlow(flow, 13);
        return FlowUtils.transform(flatMapLatest, new VehicleCommandLambda(null, this, host, 17));
    }

    public final DepartureHost host;
    public final DepartureFlowUseCase useCase;
    public final HolderAction state;
}
