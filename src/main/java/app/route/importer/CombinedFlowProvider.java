/*
 * Builds, on each invoke, a flow of route results. The owner's items flow, wrapped in a
 * MappingFlow, is paired with the flow that the combiner yields through FlowHelper.get, and each
 * combined value is handed to ChargingRouteLoader through transformLatest. The owner must be a
 * ListStateHolder, or the cast throws. The loader receives this provider, so its public fields are
 * reachable from there.
 */
package app.route.importer;

import app.account2.AccountFetcher;
import app.account2.UserNameFetcher;
import app.collect.CombinedFlow2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import app.parking.pay.MappingFlow;
import app.coroutine.StateMachineLambda;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.route.ClientPair;
import app.route.ListStateHolder;

public final class CombinedFlowProvider implements Producer {

    public final UserNameFetcher nameFetcher;
    public final AccountFetcher accountFetcher;
    public final StateOwner owner;
    public final ClientPair client;
    public final FlowCombiner combiner;

    @Override
    public final Object invoke() {
        StateFlow flow = ((ListStateHolder) this.owner).itemsReader;
        MappingFlow mappingFlow = new MappingFlow(flow, 1);

        // distinctUntilChanged drops a value equal to the one just before it, so a repeated
        // combiner value does not restart the loader.
        Flow flow2 = FlowKt.distinctUntilChanged((Flow) FlowHelper.get(this.combiner));

        StateMachineLambda transform = new StateMachineLambda(3, null, 2);
        CombinedFlow2 combined = new CombinedFlow2(mappingFlow, flow2, transform, 0);

        // ChargingRouteLoader turns every combined value into its route's results (a newer value cancels the last).
        return FlowKt.transformLatest(combined, new ChargingRouteLoader(this, null));
    }

    public CombinedFlowProvider(UserNameFetcher nameFetcher, AccountFetcher accountFetcher, StateOwner owner, ClientPair client, FlowCombiner combiner) {
        this.nameFetcher = nameFetcher;
        this.accountFetcher = accountFetcher;
        this.owner = owner;
        this.client = client;
        this.combiner = combiner;
    }
}
