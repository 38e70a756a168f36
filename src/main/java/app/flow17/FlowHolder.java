/*
 * Holds a mutable state flow that starts at null and exposes a read-only view of it, wrapped in a
 * SwitchedFlow with selector 13.
 */
package app.flow17;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


import app.poi.SwitchedFlow;
import app.providers.Database;

public final class FlowHolder implements Database {
    public final MutableStateFlow stateFlow;
    public final SwitchedFlow sharedFlow;

    public FlowHolder() {
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(null);
        this.stateFlow = stateFlow;
        // Only the read-only view goes into SwitchedFlow, so readers of sharedFlow can observe
        // values but not set them; writes go through stateFlow.
        StateFlow readOnlyState = FlowKt.asStateFlow(stateFlow);
        this.sharedFlow = new SwitchedFlow(readOnlyState, 13);
    }
}
