package app.charging8;

import Eu.B0_2;
import Eu.S0_2;
import app.flow10.StateProvider;

public final class StateFlowHolder implements StateProvider {
	/**
	 * Starts as null until the first value is published; events exposes this same state.
	 */
	public final S0_2 state = Eu.F_2.c(null);
	public final B0_2 events;

	public StateFlowHolder() {
		super();
		this.events = new B0_2(this.state);
	}
}
