/*
 * Builds a ChainedFlow over the consent flow of the source, viewed as a LogSink, with a
 * ConsentStatusCollector as the step applied to each consent event.
 */
package app.zensania;

import app.collect.ChainedFlow;
import app.pipeline3.LogSink;
import app.action3.Producer;

public final class ConsentFlowProvider implements Producer {
    public final ConsentSource source;

    public ConsentFlowProvider(ConsentSource source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        var flow = ((LogSink) source).consentFlow;
        // This collector has no continuation and acts as a template. Per-value copies come from
        // its create method.
        ConsentStatusCollector nextStep = new ConsentStatusCollector(this, null);
        var sourcedFlow = new ChainedFlow(flow, nextStep, 4);
        return sourcedFlow;
    }
}
