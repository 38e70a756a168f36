/*
 * Builds the primary user flow from the account fetcher. transformLatest restarts
 * DispatchSuspendLambda for each new account and drops the work for the previous one, and
 * ResetLambda sees every value before downstream collectors do.
 */
package app.search;

import kotlinx.coroutines.flow.FlowKt;


import app.account2.AccountFetcher;

import app.action3.FlowHelper;
import app.action3.Producer;

import app.actions3.DispatchSuspendLambda;

public final class PrimaryUserFlowProvider implements Producer {
    public final SearchSource repository;

    public PrimaryUserFlowProvider(AccountFetcher userFlow, SearchSource repository, CarStatusRepository session) {
        this.userFlow = userFlow;
        this.session = session;
        this.repository = repository;
    }

    @Override
    public Object invoke() {
        // Both lambdas receive this provider as their owner.
        return kotlinx.coroutines.flow.FlowKt.onEach(FlowKt.transformLatest(FlowHelper.accountFlow(userFlow), new DispatchSuspendLambda(null, this, 11)),
                new ResetLambda(this));
    }

    public final AccountFetcher userFlow;
    public final CarStatusRepository session;
}
