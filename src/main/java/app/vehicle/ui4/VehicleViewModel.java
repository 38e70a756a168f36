/*
 * View model whose ScreenState starts as (false, null). The constructor runs two actions and
 * launches one coroutine through CoroutineLauncher. stop clears the vehicle type and then
 * finishes.
 */
package app.vehicle.ui4;

import analytics.Analytics;
import androidx.lifecycle.d0_2;
import app.coroutine5.CoroutineLauncher;
import app.flow6.StartupFlow;
import app.modules4.CoroutineDispatchers;
import app.state5.BaseViewModel;
import app.vehicle.state.NavigationState;
import app.ui.state.UiStateStore;
import consent2.ConsentStatusChecker;
import consent2.LegalAcceptanceChecker;

public final class VehicleViewModel extends BaseViewModel {
    public final StartupFlow actionQueue;
    public final Analytics analytics;
    public final LegalAcceptanceChecker clock;
    public final ConsentStatusChecker consentChecker;
    public final NavigationState filterStore;
    public final UiStateStore preferences;
    public final CoroutineDispatchers repository;

    /**
     * The arguments are stored under other names: dispatchers in repository, startupFlowQueue in
     * actionQueue, navigationState in filterStore and legalAcceptanceChecker in clock.
     */
    public VehicleViewModel(CoroutineDispatchers dispatchers, StartupFlow startupFlowQueue, NavigationState navigationState, UiStateStore preferences, Analytics analytics, LegalAcceptanceChecker legalAcceptanceChecker, ConsentStatusChecker consentStatusChecker) {
        super(new ScreenState(false, null));
        this.repository = dispatchers;
        this.actionQueue = startupFlowQueue;
        this.filterStore = navigationState;
        this.preferences = preferences;
        this.analytics = analytics;
        this.clock = legalAcceptanceChecker;
        this.consentChecker = consentStatusChecker;
        // Every field is assigned before the actions and the launch run, because each of them is
        // given this.
        this.runAction(new ErrorCallbackTask(this, null));
        this.runAction(new BraveLinState(this, null));
        CoroutineLauncher.launch(d0_2.l(this), null, null, new CarStatus(this, null), 3);
    }

    @Override
    public final void stop() {
        // Mask 1 keeps the current shouldScrollUp, so the false is ignored and only vehicleType
        // becomes null. The state is set before finish is called.
        ScreenState screenState = ScreenState.copy((ScreenState)this.getState(), false, null, 1);
        this.setState(screenState);
        this.finish();
    }
}
