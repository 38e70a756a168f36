/*
 * Builds the dashboard flow on each invoke. The observed account flow from scope is transformed by
 * a ParkingStateFlow bound to this provider. The result is then wrapped in a ChainedFlow with a
 * MileageLogLambda, whose body logs the mileage of each SuccessResult it is given.
 * CollectFlowLambda passes this provider to FlowHelper.execute to get the flow it collects.
 */
package app.parking;

import app.collect.FlowUtils;

import app.collect.ChainedFlow;

import kotlinx.coroutines.flow.Flow;

import app.account2.AccountFetcher;

import app.auth3.ServiceBundle;

import app.action3.FlowHelper;

import app.action3.Producer;

public final class DashboardFlowProvider implements Producer {
    public final AccountFetcher scope;
    public final ServiceBundle repository;
    public final StateHolder dispatcher;

    public DashboardFlowProvider(AccountFetcher accountFetcher, ServiceBundle serviceBundle, StateHolder stateHolder) {
        this.scope = accountFetcher;
        this.repository = serviceBundle;
        this.dispatcher = stateHolder;
    }

    @Override
    public final Object invoke() {
        Flow flow = FlowUtils.transform(FlowHelper.observe(this.scope), new ParkingStateFlow(null, this, 0));
        MileageLogLambda mileageLogLambda = new MileageLogLambda(2, null);
        return new ChainedFlow(flow, mileageLogLambda, 4);
    }
}
