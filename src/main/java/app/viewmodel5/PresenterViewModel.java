/*
 * View model for an ordered vehicle's overview screen that holds one ErrorState and replaces it on
 * each update. The constructor launches a scope-level update and starts three runAction bodies,
 * one of which may call startCollecting. startCollecting chains the current connection flow with
 * ResetFlagAction, transforms it, combines it with a handler and launches it in viewModelScope.
 * onRefresh calls it again, so each call starts a new collection. Navigation handlers and getters
 * return or invoke the injected navigators, and onOpenEnrollment fills the shared enrollment data
 * before invoking that flow.
 */
package app.viewmodel5;

import androidx.lifecycle.ViewModelKt;
import app.action3.FlowHelper;
import app.activation.EnrollmentResetSupplier;
import app.collect.ChainedFlow;
import app.collect.CombinedFlow;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import app.flows.CombinedFlowFactory;
import app.flows.FlowFactory;
import app.navigation3.NavigateToGarage;
import app.navigation3.NavigateToMessageCenter;
import app.navigation3.NavigateToOrderedVehicleDetails;
import app.operators.FlowOperators;
import app.state5.BaseViewModel;
import app.vehicle.coroutines.UpdateStatusProvider;
import app.vehicle.delivery.DevicePlatform;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.EmptyList;
import lambdas.ViewModelLambda;
import app.mapping2.DetailPresenter;
import app.mapping2.OverviewPresenter;
import reporting.ErrorReporter;
import app.resources.StringResource;

public final class PresenterViewModel extends BaseViewModel<ErrorState> {
    /**
     * Field names do not match their contents; each field keeps the constructor argument assigned
     * to it below. For example, cacheState is the garage navigator and errorState is the
     * enrollment supplier.
     */
    public final NavigateToGarage cacheState;
    public final FlowFactory connection;
    public final DetailPresenter dismissChannel;
    public final EnrollmentResetSupplier errorState;
    public final ErrorReporter clock;
    public final OverviewPresenter flowState;
    public final StringResource formatter;
    public final NavigateToMessageCenter pageState;
    public final CombinedFlowFactory repository;

    public final UpdateStatusProvider logger;
    public final NavigateToOrderedVehicleDetails queryState;

    public PresenterViewModel(CombinedFlowFactory repository, FlowFactory connection, NavigateToGarage stateNavigator, NavigateToOrderedVehicleDetails navigator, NavigateToMessageCenter messageNavigator, EnrollmentResetSupplier enrollmentFlow, OverviewPresenter stateUpdater, DetailPresenter signalChannel, StringResource strings, UpdateStatusProvider logger, ErrorReporter crashReporting) {
        super(new ErrorState(EmptyList.INSTANCE, "", null, false, "", 0, false, false, false, null));
        this.repository = repository;
        this.connection = connection;
        this.cacheState = stateNavigator;
        this.queryState = navigator;
        this.pageState = messageNavigator;
        this.errorState = enrollmentFlow;
        this.flowState = stateUpdater;
        this.dismissChannel = signalChannel;
        this.formatter = strings;
        this.logger = logger;
        this.clock = crashReporting;
        // Launched before any runAction body. ViewModelSuspendLambda receives the scope as its
        // argument and keeps it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelSuspendLambda(2, null));
        runAction(new BraveLinState(this, null));
        runAction(new CarStatusCollector(this, null));
        runAction(new ErrorDismissal(this, null));
    }

    public final void startCollecting() {
        // Reads connection's value at call time, so each call uses whatever flow it holds at that
        // moment.
        Flow connectionFlow = (Flow) FlowHelper.getValue(this.connection);
        ResetFlagAction resetFlagAction = new ResetFlagAction(this, null);
        ChainedFlow chainedFlow = FlowOperators.transform(new ChainedFlow(connectionFlow, resetFlagAction));
        ViewModelLambda handler = new ViewModelLambda(this, null, 10);
        // The combined flow runs in viewModelScope, so it ends when that scope is cancelled.
        FlowUtils.launchIn(new CombinedFlow(chainedFlow, handler), ViewModelKt.getViewModelScope(this));
    }

    public final void onOpenGarage() {
        cacheState.invoke();
    }

    public final void onOpenNotifications() {
        pageState.invoke();
    }

    public final void onOpenVehicleDetails() {
        queryState.invoke();
    }

    /** Pull to refresh: collects the vehicle overview again. */
    public final void onRefresh() {
        startCollecting();
    }

    /** The screen's back action (to the garage), as ActionDispatcher runs it. */
    public final NavigateToGarage getBackEvents() {
        return cacheState;
    }

    /** The screen's vehicle details action, as ActionDispatcher runs it. */
    public final NavigateToOrderedVehicleDetails getDetailEvents() {
        return queryState;
    }

    /** The screen's close action (to the message center), as ActionDispatcher runs it. */
    public final NavigateToMessageCenter getCloseEvents() {
        return pageState;
    }

    /** Opens the enrollment flow. */
    public final void onOpenEnrollment() {
        // The flow routes on the platform and enrolls the VIN of the shared enrollment data (EnrollmentUseCase), which
        // the VIN intro's confirm fills in: an ordered car's platform is Ordered (DevicePlatform), its VIN the home's.
        errorState.state.devicePlatform = DevicePlatform.Ordered;
        // Both fields are written before invoke. The VIN comes from the current state, which is
        // the last success update's value, or the initial one if no success update has arrived
        // yet.
        errorState.state.vin = getState().getVin();
        errorState.invoke();
    }
}
