package app.pipeline3;

import app.collect.ConsentHeader;
import app.collect.FlowUtils;
import app.collect.ReadOnlyFlowWrapper;
import app.poi.SwitchedFlow;
import app.zensania.ItemQuery;

public final class NetworkClient implements ItemQuery
{
    public final ConsentHeader inputChannel;
    public final SwitchedFlow inputPipe;
    public final ConsentHeader outputChannel;

    public NetworkClient()
    {
        // Input and output channels use identical arguments, so they behave alike.
        inputChannel = FlowUtils.createSharedFlow(0, 1, null, 5);
        ReadOnlyFlowWrapper readOnlyInput = new ReadOnlyFlowWrapper(inputChannel);
        // inputPipe wraps the read-only view, not inputChannel itself; 13 passes through
        // unchanged.
        this.inputPipe = new SwitchedFlow(readOnlyInput, 13);
        this.outputChannel = FlowUtils.createSharedFlow(0, 1, null, 5);
    }
}
