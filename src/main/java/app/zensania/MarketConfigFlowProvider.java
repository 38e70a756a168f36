/*
 * Builds a ChainedFlow over the market configuration flow of the source, viewed as an EventBus,
 * with a MarketConfigCollector as the step applied to each event.
 */
package app.zensania;

import app.collect.ChainedFlow;
import app.pipeline3.EventBus;
import app.action3.Producer;

public final class MarketConfigFlowProvider implements Producer {
    public final MarketConfigSource source;

    public MarketConfigFlowProvider(MarketConfigSource source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        var flow = ((EventBus) source).marketConfigFlow;
        // This collector has no continuation and acts as a template. Per-value copies come from
        // its create method.
        MarketConfigCollector nextStep = new MarketConfigCollector(this, null);
        var sourcedFlow = new ChainedFlow(flow, nextStep, 4);
        return sourcedFlow;
    }
}
