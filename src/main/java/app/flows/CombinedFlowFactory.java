/*
 * Assembles a flow pipeline. Identifiers from FlowProvider are wrapped in SwitchedFlow and passed
 * through transformLatest with a DispatchSuspendLambda bound to this factory. The result goes to
 * EnrollmentScreenKt.withMutexLock together with the fetcher's scope, a MessageSupplier and a
 * LoadLambda, which produces the FlowFactory's flow when it runs.
 */
package app.flows;

import kotlinx.coroutines.flow.FlowKt;


import app.action3.FlowHelper;
import app.action3.Producer;
import app.actions3.DispatchSuspendLambda;
import app.battery.MessageSupplier;
import app.commission.query.OrderedVehicleSync;
import app.poi.SwitchedFlow;
import app.screens2.EnrollmentScreenKt;

import kotlinx.coroutines.flow.Flow;

public final class CombinedFlowFactory implements Producer {
    public final FlowProvider source;
    public final OrderedVehicleSync fetcher;
    public final FlowFactory mapper;

    public CombinedFlowFactory(FlowProvider flowProvider, OrderedVehicleSync orderedVehicleSync, FlowFactory flowFactory) {
        this.source = flowProvider;
        this.fetcher = orderedVehicleSync;
        this.mapper = flowFactory;
    }

    @Override
    public final Object invoke() {
        Flow flow = (Flow) FlowHelper.produce(this.source);
        // transformLatest cancels the running transform block as soon as a new upstream value
        // arrives, so only work for the newest identifier carries on.
        return EnrollmentScreenKt.withMutexLock(FlowKt.transformLatest(new SwitchedFlow(flow, 13), new DispatchSuspendLambda(null, this, 18)), this.fetcher.scope, new MessageSupplier(this, 19), new LoadLambda(this, null));
    }
}
