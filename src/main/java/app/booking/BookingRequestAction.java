/*
 * Takes the latest value of the ReadBAction, which must be a Flow, and wraps it in SwitchedFlow
 * and then FlowBuilder. It returns FlowUtils.flatMapLatest over that flow, with a ParkingStateFlow
 * built on this action.
 */
package app.booking;

import app.action.ReadBAction;
import app.action3.FlowHelper;
import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowBuilder;
import app.collect.FlowUtils;
import app.maintenance.ScreenDependencies;
import app.parking.ParkingStateFlow;
import app.poi.SwitchedFlow;

public final class BookingRequestAction implements Producer {
    public final ScreenDependencies dependencies;
    public final ReadBAction action;

    public BookingRequestAction(ScreenDependencies screenDependencies, ReadBAction readBAction) {
        this.dependencies = screenDependencies;
        this.action = readBAction;
    }

    @Override
    public final Object invoke() {
        // If the latest value is not a Flow, this cast throws ClassCastException.
        Flow flow = (Flow) FlowHelper.latestValue(this.action);
        return FlowUtils.flatMapLatest(new FlowBuilder(new SwitchedFlow(flow, 13)), new ParkingStateFlow(null, this, 3));
    }
}
