/*
 * Builds a ChainedFlow over the legal documents flow of the source, viewed as a LogSink, with a
 * LegalDocumentsCollector as the step applied to each event.
 */
package app.zensania;

import app.collect.ChainedFlow;
import app.pipeline3.LogSink;
import app.action3.Producer;

public final class LegalDocumentsFlowProvider implements Producer {
    public final ConsentSource source;

    public LegalDocumentsFlowProvider(ConsentSource source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        var flow = ((LogSink) source).legalDocumentsFlow;
        // This collector has no continuation and acts as a template. Per-value copies come from
        // its create method.
        LegalDocumentsCollector nextStep = new LegalDocumentsCollector(this, null);
        var sourcedFlow = new ChainedFlow(flow, nextStep, 4);
        return sourcedFlow;
    }
}
