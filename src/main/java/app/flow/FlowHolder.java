/*
 * Holds two state flows and two event flows. Each mutable flow has a read-only view made with
 * asStateFlow or asSharedFlow, so a value set on stateFlow appears on stateSink and an emit on
 * eventChannel reaches eventSource. The same pairing holds for effectFlow/effectSink and
 * effectChannel/effectSource.
 */
package app.flow;

import app.collect.FlowUtils;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.action.ActionHost;

public final class FlowHolder implements ActionHost {
    /**
     * Starts at null, so a collector of stateSink receives null until a value is set. effectFlow
     * below behaves the same way.
     */
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(null);
    public final StateFlow stateSink = FlowKt.asStateFlow(stateFlow);
    public final MutableSharedFlow eventChannel = FlowUtils.createSharedFlow(0, 1, null, 5);
    public final SharedFlow eventSource = FlowKt.asSharedFlow(eventChannel);
    public final MutableStateFlow effectFlow = StateFlowKt.MutableStateFlow(null);
    public final StateFlow effectSink = FlowKt.asStateFlow(effectFlow);
    public final MutableSharedFlow effectChannel = FlowUtils.createSharedFlow(0, 1, null, 5);
    public final SharedFlow effectSource = FlowKt.asSharedFlow(effectChannel);
}
