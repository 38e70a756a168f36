/*
 * Holds the departure timers screen state (ScreenState) and turns user actions into state copies.
 * The constructor first seeds no error, an Active licence and view mode, no loading or refreshing,
 * the Functions section and no plan. It then runs CollectorsStarter, which launches the plan
 * observer and plan collector; onRefresh launches another DeparturePlanCollector.
 * updateDepartureTimers derives the licence state and view mode from the DepartureTimers
 * capability. Each handler reads getState() once and writes a full copy, so fields it does not
 * touch carry over.
 */
package app.charging.ui2;

import app.account2.ProviderAction;
import app.action3.ListenerInvoker;
import app.settings8.ViewMode;
import app.departures.DepartureEventProvider;
import app.departures.DepartureFlowUseCase;
import app.departures.DepartureInitializer;
import app.license.SubscriptionLicenseState;
import app.resources.StringResource;
import app.ui10.PaymentFlowScreens;
import app.theme.ResourceUtils;
import app.vehicle.delivery.Capabilities;
import app.vehicle.delivery.CapabilityId;
import app.state5.BaseViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DepartureTimersViewModel extends BaseViewModel<ScreenState> {
    public final DepartureInitializer settings;
    public final ProviderAction clock;
    public final DepartureFlowUseCase stopRepository;
    public final DepartureEventProvider timeFormatter;
    public final ListenerInvoker resourceProvider;
    public final StringResource stringResources;

    public DepartureTimersViewModel(DepartureInitializer departureInitializer, ProviderAction providerAction, DepartureFlowUseCase departureFlowUseCase, DepartureEventProvider departureEventProvider, ListenerInvoker listenerInvoker, StringResource stringResource) {
        // Arguments follow copy's order: error, licence state, view mode, loading, refreshing,
        // section, departure plan.
        super(new ScreenState(null, SubscriptionLicenseState.Active, ViewMode.Active, false, false, ScreenSection.Functions, null));
        this.settings = departureInitializer;
        this.clock = providerAction;
        this.stopRepository = departureFlowUseCase;
        this.timeFormatter = departureEventProvider;
        this.resourceProvider = listenerInvoker;
        this.stringResources = stringResource;
        // Runs after every field is assigned, so the launched collectors can use them.
        runAction(new CollectorsStarter(this, null));
    }

    public final void updateDepartureTimers(Capabilities capabilities) {
        // Two helpers read the same DepartureTimers capability: ResourceUtils gives the licence
        // state and PaymentFlowScreens the view mode. The error is cleared, both flags go false
        // and the section returns to Functions, while the current departure plan is kept.
        setState(getState().copy(null, ResourceUtils.INSTANCE.getCapabilityStatus(capabilities, CapabilityId.DepartureTimers), PaymentFlowScreens.getCapabilityStatus(capabilities, CapabilityId.DepartureTimers), false, false, ScreenSection.Functions, getState().getDeparturePlan()));
    }

    /**
     * The departure timers capability as the capability steps hand it over (a Licenses or an active
     * status): the screen's licence and view mode are taken from it.
     */
    public final void onDemoState(Capabilities capabilities) {
        updateDepartureTimers(capabilities);
    }

    /** Back to the previous screen. */
    public final void onGoBack() {
        resourceProvider.invoke();
    }

    /** Hides the error that the screen shows. */
    public final void onCloseError() {
        ScreenState state = getState();
        // Only the error slot changes, to null.
        setState(state.copy(null, state.getLicenseState(), state.getViewMode(), state.isLoading(), state.isRefreshing(), state.getSection(), state.getDeparturePlan()));
    }

    /** Shows the section of the screen that the user picked. */
    public final void onSubsectionChanged(ScreenSection section) {
        ScreenState state = getState();
        setState(state.copy(state.getError(), state.getLicenseState(), state.getViewMode(), state.isLoading(), state.isRefreshing(), section, state.getDeparturePlan()));
    }

    /** Pull to refresh: loads the departure plan again. */
    public final void onRefresh() {
        // Each call launches a new collector in the view model's scope. Nothing here cancels an
        // earlier one, so repeated refreshes can overlap.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeparturePlanCollector(this, null));
    }
}
