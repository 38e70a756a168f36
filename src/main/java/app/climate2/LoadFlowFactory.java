/*
 * A producer that builds a Flow2 around a ZoneCollectContinuation. The continuation is fed by the
 * flow that FlowHelper.produce gets from the stored LoadingFlowProvider, and the trailing 3 is
 * passed to Flow2 as it stands.
 */
package app.climate2;

import app.action3.FlowHelper;
import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import app.collect.Flow2;

public final class LoadFlowFactory implements Producer {
    public final LoadingFlowProvider loadFlowProvider;

    public LoadFlowFactory(LoadingFlowProvider provider) {
        loadFlowProvider = provider;
    }

    @Override
    public final Object invoke() {
        return new Flow2(new ZoneCollectContinuation((Flow) FlowHelper.produce(this.loadFlowProvider), null), 3);
    }
}
