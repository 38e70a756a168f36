/*
 * Produces the flow behind a CombinedFlowProvider, wraps it in MessagesDependencies with a null
 * second argument, and returns it inside a Flow2 with the code 3. A new chain is built on every
 * invoke.
 */
package app.mapscreen;

import app.action3.FlowHelper;
import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import app.collect.Flow2;

public final class FlowProvider implements Producer {
    public final CombinedFlowProvider provider;

    public FlowProvider(CombinedFlowProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        Flow produced = (Flow) FlowHelper.produce(this.provider);
        MessagesDependencies wrapped = new MessagesDependencies(produced, null);
        return new Flow2(wrapped, 3);
    }
}
