/*
 * Builds the session user flow. transformLatest restarts DispatchSuspendLambda for every account
 * the fetcher emits and cancels the work for the previous one, and SessionUserCollector writes
 * each resulting UiEvent into the session state.
 */
package app.search;

import kotlinx.coroutines.flow.FlowKt;


import app.account2.AccountFetcher;

import app.action3.FlowHelper;
import app.action3.Producer;

import app.actions3.DispatchSuspendLambda;

public final class UserFlowProvider implements Producer {
    public final SearchSource repository;

    public UserFlowProvider(AccountFetcher userFlow, SearchSource repository, CarStatusRepository session) {
        this.userFlow = userFlow;
        this.session = session;
        this.repository = repository;
    }

    @Override
    public Object invoke() {
        // Both lambdas receive this provider; SessionUserCollector reads only its session.
        return kotlinx.coroutines.flow.FlowKt.onEach(FlowKt.transformLatest(FlowHelper.accountFlow(userFlow), new DispatchSuspendLambda(null, this, 9)),
                new SessionUserCollector(this, null));
    }

    public final AccountFetcher userFlow;
    public final CarStatusRepository session;
}
