/*
 * Keeps a MutableStateFlow that starts at null and hands a read-only StateFlow view of it, with
 * 13, to a SwitchedFlow stored as handler.
 */
package app.pairing;

import app.collect.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.poi.SwitchedFlow;

import poi.PoiCoordinator;

public final class ChannelCoordinator implements PoiCoordinator {
    public final MutableStateFlow _state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final SwitchedFlow handler;

    public ChannelCoordinator() {
        // asStateFlow gives a view that cannot set values, so only this class can change _state.
        StateFlow state = kotlinx.coroutines.flow.FlowKt.asStateFlow(_state);
        handler = new SwitchedFlow(state, 13);
    }
}
