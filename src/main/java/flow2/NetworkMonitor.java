/*
 * Holds input, output and state channels built with FlowUtils.createFlow. For each channel, a flow
 * made with (0, 1, null, 5) is exposed read-only through asSharedFlow, so holders of that view
 * cannot emit into it. A second flow, made with (1, 0, null, 6), is public directly.
 */
package flow2;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

import app.biometric.spin.ItemRepository;
import app.collect.FlowUtils;
public final class NetworkMonitor implements ItemRepository {
    public final MutableSharedFlow inputFlow = FlowUtils.createFlow(0, 1, null, 5);
    public final SharedFlow inputChannel = FlowKt.asSharedFlow(this.inputFlow);
    /**
     * This events flow has no read-only view and is written and read through the same reference.
     */
    public final MutableSharedFlow inputEvents = FlowUtils.createFlow(1, 0, null, 6);
    public final MutableSharedFlow outputFlow = FlowUtils.createFlow(0, 1, null, 5);
    public final SharedFlow outputChannel = FlowKt.asSharedFlow(this.outputFlow);
    public final MutableSharedFlow outputEvents = FlowUtils.createFlow(1, 0, null, 6);
    public final MutableSharedFlow stateFlow = FlowUtils.createFlow(0, 1, null, 5);
    public final SharedFlow stateChannel = FlowKt.asSharedFlow(this.stateFlow);
    public final MutableSharedFlow stateEvents = FlowUtils.createFlow(1, 0, null, 6);
}
