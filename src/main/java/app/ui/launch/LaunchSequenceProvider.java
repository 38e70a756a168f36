/*
 * Each invoke builds a new flow that chains the config's SwitchedFlow into a SessionCollector
 * bound to this provider, then returns that chain wrapped by FlowUtils.wrap.
 */
package app.ui.launch;

import app.action3.Producer;
import app.notification.ChannelFactory;
import app.collect.ChainedFlow;
import app.collect.FlowUtils;
import app.notification2.CacheMarker;
import app.notification2.ObserverFlowFactory;
import app.poi.SwitchedFlow;

public final class LaunchSequenceProvider implements Producer {
    public final ObserverFlowFactory source;
    public final CacheMarker config;

    public LaunchSequenceProvider(ObserverFlowFactory source, CacheMarker config) {
        this.source = source;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException when config is any CacheMarker other than a
        // ChannelFactory.
        SwitchedFlow flow = ((ChannelFactory) this.config).flow;
        SessionCollector collector = new SessionCollector(this);
        return FlowUtils.wrap(new ChainedFlow(flow, collector));
    }
}
