/*
 * Builds a flow from LoadVehicleAction. Each value is mapped through transformLatest by a
 * DispatchSuspendLambda bound to the ClientConfig, and each mapped value is handed to
 * ResolveOrderVehicle before it moves downstream. CombinedFlowFactory's LoadLambda produces this
 * flow.
 */
package app.flows;

import kotlinx.coroutines.flow.FlowKt;


import kotlinx.coroutines.flow.Flow;

import app.action3.FlowHelper;
import app.action3.Producer;
import app.actions3.DispatchSuspendLambda;
import app.commission.query.ClientConfig;
import app.commission.query.OrderedVehicleSync;

public final class FlowFactory implements Producer {
    public final LoadVehicleAction source;
    public final ClientConfig mapper;
    public final OrderedVehicleSync fetcher;
    public final SubmitOrderAction options;

    public FlowFactory(LoadVehicleAction loadVehicleAction, ClientConfig clientConfig, OrderedVehicleSync orderedVehicleSync, SubmitOrderAction obstacleArea) {
        this.source = loadVehicleAction;
        this.mapper = clientConfig;
        this.fetcher = orderedVehicleSync;
        this.options = obstacleArea;
    }

    @Override
    public final Object invoke() {
        Flow transformFlow = FlowKt.transformLatest(FlowHelper.createFlow(this.source), new DispatchSuspendLambda(null, this.mapper, 17));
        ResolveOrderVehicle resolveOrderVehicle = new ResolveOrderVehicle(this, null);
        // onEach runs ResolveOrderVehicle for every emitted value and then passes that same value
        // on; none of this runs until the returned flow is collected.
        return FlowKt.onEach(transformFlow, resolveOrderVehicle);
    }
}
