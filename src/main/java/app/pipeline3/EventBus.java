/*
 * Turns market configuration updates into observable streams. onMarketConfiguration writes into a
 * state flow that starts at null. That flow is chained with a CollectStatusJob and wrapped in a
 * SwitchedFlow, exposed as both pipe and marketConfigFlow. When that job runs, it pushes Unit into
 * channel, which outside code reads through the read-only flow.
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
import app.zensania.MarketConfigSource;

public final class EventBus implements MarketConfigSource
{
    /** The market configuration's loadable data as the app observes it. */
    public final Flow marketConfigFlow;

    public final MutableStateFlow state;
    public final SwitchedFlow pipe;
    public final MutableSharedFlow channel;
    public final SharedFlow flow;

    public EventBus(
                          )
    {
        this.state = FlowUtils.createStateFlow(null);
        // The job is handed this object mid-construction but reads channel only when it runs. So
        // it must not run before that field is set below.
        CollectStatusJob collectStatusJob = new CollectStatusJob(this, null);
        ChainedFlow chainedFlow = new ChainedFlow(this.state, collectStatusJob);
        this.pipe = new SwitchedFlow(chainedFlow, 13);
        this.marketConfigFlow = this.pipe;
        this.channel = FlowUtils.createSharedFlow(0, 1, null, 5);
        this.flow = FlowKt.asSharedFlow(this.channel);
    }

    /** Stores the market configuration's latest loadable data (loading, success or error). */
    public final void onMarketConfiguration(UiEvent data)
    {
        this.state.setValue(data);
    }
}
