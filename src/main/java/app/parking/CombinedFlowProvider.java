/*
 * Producer that, when invoked, takes the holder's stateView flow and scope, which requires the
 * holder to be a TokenRefresher at runtime. It adds an ActionFactory and a CollectFlowLambda that
 * runs the dashboard flow from collector, and returns whatever withMutexLock builds from them.
 */
package app.parking;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.screens2.EnrollmentScreenKt;

import app.action3.Producer;

import app.auth3.TokenRefresher;

public final class CombinedFlowProvider implements Producer {
    public final StateHolder holder;
    public final DashboardFlowProvider collector;

    public CombinedFlowProvider(StateHolder stateHolder, DashboardFlowProvider dashboardFlowProvider) {
        this.holder = stateHolder;
        this.collector = dashboardFlowProvider;
    }

    @Override
    public final Object invoke() {
        TokenRefresher refresher = (TokenRefresher) this.holder;
        MutableStateFlow stateFlow = refresher.stateView;
        ActionFactory producerFlow = new ActionFactory(this, 0);
        CollectFlowLambda collectFlowLambda = new CollectFlowLambda(this, null);
        return EnrollmentScreenKt.withMutexLock(stateFlow, refresher.scope, producerFlow, collectFlowLambda);
    }
}
