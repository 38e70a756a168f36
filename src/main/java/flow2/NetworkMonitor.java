package flow2;

import app.biometric.spin.ItemRepository;
import app.collect.ConsentHeader;
import app.collect.FlowUtils;
import app.collect.ReadOnlyFlowWrapper;

/**
 * Input, output and state each get a writable flow, a read-only wrapper over that same flow, and a
 * separate events flow built with different arguments.
 */
public final class NetworkMonitor implements ItemRepository {
    public final ConsentHeader inputFlow = FlowUtils.createFlow(0, 1, null, 5);
    public final ReadOnlyFlowWrapper inputChannel = new ReadOnlyFlowWrapper(this.inputFlow);
    public final ConsentHeader inputEvents = FlowUtils.createFlow(1, 0, null, 6);
    public final ConsentHeader outputFlow = FlowUtils.createFlow(0, 1, null, 5);
    public final ReadOnlyFlowWrapper outputChannel = new ReadOnlyFlowWrapper(this.outputFlow);
    public final ConsentHeader outputEvents = FlowUtils.createFlow(1, 0, null, 6);
    public final ConsentHeader stateFlow = FlowUtils.createFlow(0, 1, null, 5);
    public final ReadOnlyFlowWrapper stateChannel = new ReadOnlyFlowWrapper(this.stateFlow);
    public final ConsentHeader stateEvents = FlowUtils.createFlow(1, 0, null, 6);
}
