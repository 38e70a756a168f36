/*
 * Produces the climate flow from the held ClimateFlowProvider. It wraps that flow in
 * CommissionWithSpecs, then in Flow2 with the constant 3, and returns the wrapped flow.
 */
package app.coroutine;

import app.action3.FlowHelper;
import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import app.collect.Flow2;

public final class StatusProvider implements Producer {
    public final ClimateFlowProvider source;

    public StatusProvider(ClimateFlowProvider climateFlowProvider) {
        this.source = climateFlowProvider;
    }

    @Override
    public final Object invoke() {
        Flow flowProduce = (Flow) FlowHelper.produce(this.source);
        return new Flow2(
            new CommissionWithSpecs(flowProduce, null),
            3
        );
    }
}
