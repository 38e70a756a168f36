package app.pipeline3;

import app.collect.ChainedFlow;
import app.collect.ConsentHeader;
import app.collect.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.collect.ReadOnlyFlowWrapper;
import app.poi.SwitchedFlow;
import app.zensania.LegalDocumentsSource;

public final class CacheStore implements LegalDocumentsSource
{
    public final MutableStateFlow state;
    public final SwitchedFlow pipe;
    public final ConsentHeader outputChannel;
    public final ReadOnlyFlowWrapper outputFlow;

    public CacheStore(
                             )
    {
        this.state = FlowUtils.createStateFlow(null);
        // The job receives this before outputChannel is assigned; running it during construction
        // would read a null channel.
        CollectInputJob collectInputJob = new CollectInputJob(this, null);
        // Every value of state goes through collectInputJob, which emits Unit on outputChannel.
        ChainedFlow chainedFlow = new ChainedFlow(this.state, collectInputJob);
        this.pipe = new SwitchedFlow(chainedFlow, 13);
        this.outputChannel = FlowUtils.createSharedFlow(0, 1, null, 5);
        this.outputFlow = new ReadOnlyFlowWrapper(this.outputChannel);
    }
}
