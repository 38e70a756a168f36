/*
 * Drives the checkout screen's ScreenState. The constructor stores the injected actions and
 * services, seeds a default state and starts one coroutine per data source in the view model's
 * scope. A MutableStateFlow named listener holds the ActionKind that runIfState compares against,
 * and a 100 ms debounced view of it is kept as downstream. clearPendingAlert and dismissDialog
 * each drop one transient overlay from the state and fire its callback. onCleared runs both before
 * the base class tears down, so a pending snack bar or overlay still gets its callback.
 */
package app.checkout2;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.flow.Flow;

import app.account2.OptionsAction;
import app.analytics3.ActionKind;
import app.analytics3.ForwardEvent;
import app.auth.TokenRefresherParams;
import app.checkout.CheckoutActionConfig;
import app.connection.PostConnectionHook;
import app.data.ContentSupplier;
import app.deeplink5.ApiCoordinator;
import app.deeplink5.ApiRepository;
import app.deeplink5.DeliveredInspectAction;
import app.deeplink5.DemoGarageAction;
import app.deeplink5.DiscoverAction;
import app.deeplink5.OrderedInspectAction;
import app.deeplink5.ReadStateAction;
import app.deeplink5.ResetAction;
import app.deeplink5.StartAction;
import app.deeplink5.TriggerAction;
import app.demo.DemoEnabledPreference;
import app.diagnostics.HttpDiagnostics;
import app.modules4.CoroutineDispatchers;
import app.feature.shake.ShakeFeature;
import app.gateway.ApiGateway;
import app.notification2.FeatureFlags;
import app.pay.PayActionOptions;
import app.progress.ProgressReporter;
import app.snackbar.SnackBarResult;
import app.state5.BaseViewModel;
import app.resources.StringResource;
import app.ui.state.UiStateStore;
import app.vehicle.flow.VehicleStatusProvider;

public final class CheckoutViewModel extends BaseViewModel<ScreenState> {
    public final ReadStateAction cartRepo;
    public final ResetAction viewModel;
    public final TriggerAction couponRepo;
    public final DeliveredInspectAction addressRepo;
    public final OrderedInspectAction orderRepo;
    public final DiscoverAction resumeFilter;
    public final StartAction pricingRepo;
    public final ShakeFeature signals;
    public final OptionsAction currentTab;
    public final ContentSupplier analytics;
    public final PayActionOptions eventTracker;
    public final TokenRefresherParams currentValue;
    public final ApiGateway resumeValue;
    public final CheckoutActionConfig currentState;
    public final PostConnectionHook cs;
    public final StringResource stringResource;
    public final FeatureFlags featureFlags;
    public final DemoGarageAction demoGarageAction;
    public final DemoEnabledPreference demoEnabledPreference;
    public final kotlinx.coroutines.sync.Mutex lock;
    public final CoroutineDispatchers dispatchers;
    public final UiStateStore uiStateStore;
    public final ProgressReporter progressReporter;
    public final VehicleStatusProvider vehicleStatusProvider;
    public final ApiCoordinator apiCoordinator;
    public final ApiRepository apiRepository;
    public final HttpDiagnostics httpDiagnostics;
    /**
     * Starts at null and is compared by reference in runIfState, so while it is null any non-null
     * kind makes runIfState run its action at once.
     */
    public final MutableStateFlow listener;
    /**
     * Emits a listener value only after 100 ms pass with no newer one: values set at 0 ms and 50
     * ms yield just the second, at about 150 ms.
     */
    public final Flow downstream;

    public CheckoutViewModel(ReadStateAction readStateAction, ResetAction resetAction, TriggerAction triggerAction, DeliveredInspectAction deliveredInspectAction, OrderedInspectAction orderedInspectAction, DiscoverAction discoverAction, StartAction startAction, ShakeFeature shakeFeature, OptionsAction optionsAction, ContentSupplier contentSupplier,
            PayActionOptions payActionOptions, TokenRefresherParams tokenRefresherParams, ApiGateway apiGateway, CheckoutActionConfig checkoutActionConfig, PostConnectionHook postConnectionHook, StringResource stringResource, FeatureFlags featureFlags, DemoGarageAction demoGarageAction, DemoEnabledPreference demoEnabledPreference, kotlinx.coroutines.sync.Mutex lock,
            CoroutineDispatchers coroutineDispatchers, UiStateStore uiStateStore, ProgressReporter progressReporter, VehicleStatusProvider vehicleStatusProvider, ApiCoordinator apiCoordinator, ApiRepository apiRepository, HttpDiagnostics httpDiagnostics) {
        // The initial state has a default navigation event and navigationActive false. Its
        // selected vehicle status is an empty string, and it holds no snack bar, warning or
        // overlay error. It also has a LoadingState built from null and false, spin flow off and
        // no bottom navigation items.
        super(new ScreenState(new ForwardEvent(ActionKind.Default, false, null, false, null, false, 62), false, "", null, null, null, new LoadingState(null, false), false, EmptyList.INSTANCE));
        this.cartRepo = readStateAction;
        this.viewModel = resetAction;
        this.couponRepo = triggerAction;
        this.addressRepo = deliveredInspectAction;
        this.orderRepo = orderedInspectAction;
        this.resumeFilter = discoverAction;
        this.pricingRepo = startAction;
        this.signals = shakeFeature;
        this.currentTab = optionsAction;
        this.analytics = contentSupplier;
        this.eventTracker = payActionOptions;
        this.currentValue = tokenRefresherParams;
        this.resumeValue = apiGateway;
        this.currentState = checkoutActionConfig;
        this.cs = postConnectionHook;
        this.stringResource = stringResource;
        this.featureFlags = featureFlags;
        this.demoGarageAction = demoGarageAction;
        this.demoEnabledPreference = demoEnabledPreference;
        this.lock = lock;
        this.dispatchers = coroutineDispatchers;
        this.uiStateStore = uiStateStore;
        this.progressReporter = progressReporter;
        this.vehicleStatusProvider = vehicleStatusProvider;
        this.apiCoordinator = apiCoordinator;
        this.apiRepository = apiRepository;
        this.httpDiagnostics = httpDiagnostics;
        // listener and downstream are set before the launches below, since viewModelScope
        // dispatches on the main thread immediately. A coroutine handed this can therefore start
        // running inside launch itself and must find every field already in place.
        this.listener = StateFlowKt.MutableStateFlow(null);
        this.downstream = FlowKt.debounce(this.listener, 100L);
        // Each launch runs in viewModelScope, so all of them are cancelled when the view model is
        // cleared. They run independently, with no fixed order once they first suspend.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CartContinuation(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CouponContinuation(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddressContinuation(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrderContinuation(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilterContinuation(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignalsContinuation(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TabContinuation(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnalyticsContinuation(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventContinuation(this, null));
        // Pricing and the combined checkout step go through the base class's launchTracked instead
        // of a plain launch.
        launchTracked(new PricingContinuation(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumeContinuation(this, null));
        // The four refresh steps are handed to CheckoutContinuation as one array, in this order.
        Function1[] actions = {new CartRefreshAction(this, null), new CouponRefreshAction(this, null), new AddressRefreshAction(this, null), new OrderRefreshAction(this, null)};
        launchTracked(new CheckoutContinuation(this, actions, null));
    }

    /**
     * Compares by reference with ==, which for the enum constants of ActionKind matches equality.
     * On a match the action is deferred to a new TabNavigationContinuation coroutine, along with
     * the kind and this view model. Otherwise the action runs synchronously on the caller's thread
     * before runIfState returns.
     */
    public final void runIfState(ActionKind state, Function0<Unit> action) {
        if (this.listener.getValue() == state) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TabNavigationContinuation(state, this, action, null));
        } else {
            action.invoke();
        }
    }

    /**
     * Does nothing when no overlay error is showing. Otherwise onErrorDismiss runs first, while
     * the state still holds the overlay. Only then is the state replaced by a copy with
     * overlayErrorState set to null and every other field kept.
     */
    public final void clearPendingAlert() {
        OverlayErrorState overlayErrorState = ((ScreenState) getState()).overlayErrorState;
        if (overlayErrorState != null) {
            overlayErrorState.getOnErrorDismiss().invoke();
            setState(((ScreenState) getState()).copy(((ScreenState) getState()).getNavigationEvent(), ((ScreenState) getState()).getNavigationActive(), ((ScreenState) getState()).getSelectedVehicleStatus(), ((ScreenState) getState()).getSnackBarState(), ((ScreenState) getState()).getWarningDataState(), null, ((ScreenState) getState()).getLoadingState(), ((ScreenState) getState()).isSpinFlow(), ((ScreenState) getState()).getBottomNavigationItems()));
        }
    }

    /**
     * The order is the reverse of clearPendingAlert: the snack bar is removed from the state
     * before onSnackBarResult receives result. A callback that posts a new snack bar therefore
     * keeps it instead of having it wiped afterwards. With no snack bar showing the call does
     * nothing and result is never delivered.
     */
    public final void dismissDialog(SnackBarResult result) {
        SnackBarState snackBarState = ((ScreenState) getState()).snackBarState;
        if (snackBarState != null) {
            setState(((ScreenState) getState()).copy(((ScreenState) getState()).getNavigationEvent(), ((ScreenState) getState()).getNavigationActive(), ((ScreenState) getState()).getSelectedVehicleStatus(), null, ((ScreenState) getState()).getWarningDataState(), ((ScreenState) getState()).getOverlayErrorState(), ((ScreenState) getState()).getLoadingState(), ((ScreenState) getState()).isSpinFlow(), ((ScreenState) getState()).getBottomNavigationItems()));
            snackBarState.getOnSnackBarResult().invoke(result);
        }
    }

    /**
     * Answers any pending snack bar with SnackBarResult.Dismiss and dismisses any overlay error
     * before calling the base onCleared, so their callbacks run before base cleanup.
     */
    @Override
    public final void onCleared() {
        if (((ScreenState) getState()).snackBarState != null) {
            dismissDialog(SnackBarResult.Dismiss);
        }
        if (((ScreenState) getState()).overlayErrorState != null) {
            clearPendingAlert();
        }
        super.onCleared();
    }
}
