/*
 * Producer that converts its ConfigSource to a Flow with FlowHelper.toFlow and wraps it in a new
 * IndexedFlow, passing the fixed value 9, on every call.
 */
package app.biometric.spin;

import app.action3.FlowHelper;
import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import flow.IndexedFlow;

public final class ClientSupplier implements Producer {

    public final ConfigSource owner;

    public ClientSupplier(ConfigSource configSource) {
        this.owner = configSource;
    }

    @Override
    public final Object invoke() {
        Flow flow = (Flow) FlowHelper.toFlow(this.owner);
        return new IndexedFlow(flow, 9);
    }
}
