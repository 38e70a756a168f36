/*
 * Turns Zensania subscription updates into observable streams. onZensaniaSubscription writes into
 * a state flow that starts at null. That flow is chained with a CollectInputJob and wrapped in a
 * SwitchedFlow, which is exposed as both pipe and subscriptionFlow. When that job runs, it pushes
 * Unit into outputChannel, which outside code reads through outputFlow.
 */
package app.pipeline3;

import app.flow3.UiEvent;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

import app.collect.ChainedFlow;
import app.collect.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.poi.SwitchedFlow;
import app.zensania.LegalDocumentsSource;

public final class CacheStore implements LegalDocumentsSource
{
    /** The Zensania subscription's loadable data as the app observes it. */
    public final Flow subscriptionFlow;

    public final MutableStateFlow state;
    public final SwitchedFlow pipe;
    public final MutableSharedFlow outputChannel;
    public final SharedFlow outputFlow;

    public CacheStore(
                             )
    {
        this.state = FlowUtils.createStateFlow(null);
        // The job receives this object mid-construction but reads outputChannel only when it runs.
        // So it must not run before that field is set below.
        CollectInputJob collectInputJob = new CollectInputJob(this, null);
        ChainedFlow chainedFlow = new ChainedFlow(this.state, collectInputJob);
        this.pipe = new SwitchedFlow(chainedFlow, 13);
        this.subscriptionFlow = this.pipe;
        this.outputChannel = FlowUtils.createSharedFlow(0, 1, null, 5);
        this.outputFlow = FlowKt.asSharedFlow(this.outputChannel);
    }

    /** Stores the Zensania subscription's latest loadable data (loading, success or error). */
    public final void onZensaniaSubscription(UiEvent data)
    {
        this.state.setValue(data);
    }
}
