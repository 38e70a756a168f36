/*
 * Keeps a MutableStateFlow that starts at null, and events offers a read-only StateFlow view of
 * that same state for observers.
 */
package app.charging8;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.flow10.ParkingScenario;

public final class StateFlowHolder implements ParkingScenario {
	public final MutableStateFlow state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
	public final StateFlow events;

	public StateFlowHolder() {
		super();
		this.events = FlowKt.asStateFlow(this.state);
	}
}
