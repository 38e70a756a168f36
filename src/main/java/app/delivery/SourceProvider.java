/*
 * Turns a CombinedFlowProvider into a Flow through FlowHelper.toFlow and wraps it in an
 * IndexedFlow, building a new wrapper on each invoke.
 */
package app.delivery;

import app.action3.FlowHelper;
import app.action3.Producer;

import kotlinx.coroutines.flow.Flow;

import app.flows.IndexedFlow;

public final class SourceProvider implements Producer {
    public final CombinedFlowProvider source;

    public SourceProvider(CombinedFlowProvider source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Use FlowHelper.toFlow to convert the data source into a Flow
        Flow flow = (Flow) FlowHelper.toFlow(source);
        return new IndexedFlow(flow, 4);
    }
}
