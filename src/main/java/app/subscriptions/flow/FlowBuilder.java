/*
 * Produces a Flow2 whose block is a SubscriptionFlowLambda bound to this builder, so the block
 * reaches its user-name fetcher, flow provider and state factory.
 */
package app.subscriptions.flow;

import app.account2.UserNameFetcher;
import app.action3.Producer;
import app.checkout.ObservedStateFactory;
import app.collect.Flow2;
import app.delivery.FlowProvider;

public final class FlowBuilder implements Producer {
    public final FlowProvider flowProvider;
    public final ObservedStateFactory stateFactory;
    public final UserNameFetcher userNameFetcher;

    public FlowBuilder(UserNameFetcher userNameFetcher2, FlowProvider flowProvider2,
            ObservedStateFactory stateFactory2) {
        this.userNameFetcher = userNameFetcher2;
        this.flowProvider = flowProvider2;
        this.stateFactory = stateFactory2;
    }

    @Override
    public final Object invoke() {
        SubscriptionFlowLambda block = new SubscriptionFlowLambda(this, null);
        // Each call builds a new block and a new flow; nothing is cached between calls.
        return new Flow2(block, 3);
    }
}
