/*
 * Builds a new Flow chain on each invoke. The account flow from settings goes through
 * FlowUtils.transformLatest with a DispatchSuspendLambda that holds this provider. The result is
 * wrapped in a ChainedFlow together with a DeliveryStateUpdate. Both lambdas receive this object,
 * which gives them access to upstream, repository and settings.
 */
package app.delivery;

import app.account2.AccountFetcher;

import app.action3.FlowHelper;
import app.action3.Producer;

import app.actions3.DispatchSuspendLambda;

import app.collect.ChainedFlow;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;


import shop.VehiclePairing;

public final class FlowProvider implements Producer {
    public final SessionSource upstream;
    public final VehiclePairing repository;
    public final AccountFetcher settings;

    public FlowProvider(SessionSource upstream, VehiclePairing repository,
            AccountFetcher settings) {
        this.upstream = upstream;
        this.repository = repository;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        Flow accountFlow = FlowHelper.fetchAccountFlow(settings);

        Flow transformed = FlowUtils.transformLatest(accountFlow,
                new DispatchSuspendLambda(null, this, 19));

        DeliveryStateUpdate onRetry = new DeliveryStateUpdate(this, null);
        return new ChainedFlow(transformed, onRetry, 4);
    }
}
