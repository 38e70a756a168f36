/*
 * Builds a ChainedFlow over the subscription flow of the source, viewed as a CacheStore, with a
 * SubscriptionStatusCollector as the step applied to each event.
 */
package app.zensania;

import app.collect.ChainedFlow;
import app.pipeline3.CacheStore;
import app.action3.Producer;

public final class SubscriptionFlowProvider implements Producer {
    public final LegalDocumentsSource source;

    public SubscriptionFlowProvider(LegalDocumentsSource source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        var flow = ((CacheStore) source).subscriptionFlow;
        // This collector has no continuation and acts as a template. Per-value copies come from
        // its create method.
        SubscriptionStatusCollector nextStep = new SubscriptionStatusCollector(this, null);
        var sourcedFlow = new ChainedFlow(flow, nextStep, 4);
        return sourcedFlow;
    }
}
