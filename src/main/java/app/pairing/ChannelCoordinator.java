package app.pairing;

import app.collect.FlowUtils;
import collect.MutableStateFlow;
import app.collect.ReadOnlyStateFlow;

import app.poi.SwitchedFlow;

import poi.PoiCoordinator;

public final class ChannelCoordinator implements PoiCoordinator {
    /**
     * Starts at null, meaning no state yet.
     */
    public final MutableStateFlow _state = FlowUtils.mutableStateFlow(null);
    public final SwitchedFlow handler;

    public ChannelCoordinator() {
        // Consumers get a read-only view; only this class may write _state.
        ReadOnlyStateFlow state = new ReadOnlyStateFlow(_state);
        // The handler switches over the state using mode 13.
        handler = new SwitchedFlow(state, 13);
    }
}
