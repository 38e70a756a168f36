/*
 * Holds one nullable state flow, starting at null, together with a read-only view of it made by
 * asStateFlow, so observers can collect it while only holders of state can assign it.
 */
package app.route;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.route.importer.ActionSource;

public final class StateHolder implements ActionSource {
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
    public final StateFlow stateReader = FlowKt.asStateFlow(this.state);
}
