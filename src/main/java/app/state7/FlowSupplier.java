/*
 * Producer that builds a new flow on each call: it turns the AccountFetcher into a flow and
 * transforms that flow with a SuspendActionLambda.
 */
package app.state7;

import app.account2.AccountFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.collect.FlowUtils;
import app.heating.SuspendActionLambda;

public final class FlowSupplier implements Producer {

    public final VinFlowFactory stateFlow;
    public final UseCase fallbackFlow;
    public final AccountFetcher scope;

    public FlowSupplier(VinFlowFactory stateFlow, UseCase fallbackFlow, AccountFetcher scope) {
        this.stateFlow = stateFlow;
        this.fallbackFlow = fallbackFlow;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // The lambda receives this supplier, not the separate fields, and 25 is passed to it
        // unchanged.
        return FlowUtils.transform(FlowHelper.asFlow(scope), new SuspendActionLambda(null, this, 25));
    }
}
