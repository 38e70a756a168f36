/*
 * Producer that turns the VehicleFlowCombiner into a Flow via FlowHelper.toFlow and wraps it in
 * MappingFlow kind 0. Each item is then routed through MappingCollector code 3 before it reaches
 * downstream.
 */
package app.parking.pay;

import app.action3.FlowHelper;
import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import app.flow.transform.VehicleFlowCombiner;

public final class SessionFlowFactory implements Producer {
    public final VehicleFlowCombiner repository;

    public SessionFlowFactory(VehicleFlowCombiner model) {
        this.repository = model;
    }

    @Override
    public final Object invoke() {
        // A new MappingFlow is built on each invoke; the result is cold until collected.
        return new MappingFlow((Flow) FlowHelper.toFlow(repository), 0);
    }
}
