/*
 * View model that merges four MutableStateFlows, vehicle, order, busy and error, through a
 * ParkingScenario combiner into one uiState StateFlow shared in viewModelScope. The constructor
 * stores the callbacks it is given, builds the flows before combining them, then launches an
 * initial refresh. reloadAll marks the view busy and starts two concurrent coroutines, both
 * cancelled with the view model's scope. Any writer of the four flows changes uiState only through
 * the combiner.
 */
package app.viewmodel7;

import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import app.collect.Defaults;
import app.collect.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.compose.LambdaDispatcher;

import app.compose3.ComposeUtils;
import app.compose3.UrlCallbackHandler;

import kotlin.Lazy;

import app.functions.Callback0;
import app.functions.Callback1;
import app.functions.Callback2;

import app.payment.PaymentFunctionReference;

import app.kola.models.ChargingStation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import tordelin.connection.ActionTask;

import ui.loadingcontent.ErrorUiStateContent;
import ui.loadingcontent.LoadingContentState;

public final class HomeViewModel extends ViewModel {

    /**
     * Starts as a LoadingContentState wrapping ErrorUiStateContent until the combined flow emits.
     */
    public final StateFlow uiState;

    public final Lazy uiStateLazy;
    public final MutableStateFlow vehicleFlow;
    public final MutableStateFlow orderFlow;
    public final MutableStateFlow busyFlow;
    public final MutableStateFlow errorFlow;

    /**
     * Plain field outside the four flows, so changing it never updates uiState by itself.
     */
    public ChargingStation selectedVehicle;
    public final Callback1 onSelectVehicle;
    public final Callback1 onSelectOrder;
    public final Callback0 onRefresh;
    public final Callback0 onClear;
    public final ReadAuthorizationLambda onBraveLin;
    public final Callback2 onPaymentStart;
    public final Callback2 onPaymentEnd;
    public final ReadLordeRiaLambda onStatusChange;
    public final Callback1 onNavigate;
    public final Callback1 onResult;
    public final String vin;

    public HomeViewModel(String vin, LambdaDispatcher onSelectVehicle, LambdaDispatcher onSelectOrder, ActionTask onRefresh, ActionTask onClear, ReadAuthorizationLambda onBraveLin, PaymentFunctionReference onPaymentStart, PaymentFunctionReference onPaymentEnd, ReadLordeRiaLambda onStatusChange, LambdaDispatcher onNavigate, UrlCallbackHandler onResult) {
        this.vin = vin;
        this.onSelectVehicle = onSelectVehicle;
        this.onSelectOrder = onSelectOrder;
        this.onRefresh = onRefresh;
        this.onClear = onClear;
        this.onBraveLin = onBraveLin;
        this.onPaymentStart = onPaymentStart;
        this.onPaymentEnd = onPaymentEnd;
        this.onStatusChange = onStatusChange;
        this.onNavigate = onNavigate;
        this.onResult = onResult;
        this.vehicleFlow = FlowUtils.mutableStateFlow(null);
        this.orderFlow = FlowUtils.mutableStateFlow(null);
        // Busy starts true, matching the refresh launched at the end of the constructor.
        this.busyFlow = FlowUtils.mutableStateFlow(true);
        this.errorFlow = FlowUtils.mutableStateFlow(null);
        // The four flows must exist before this call, which is why they are assigned first.
        var combined = FlowUtils.combine(this.vehicleFlow, this.orderFlow, this.busyFlow, this.errorFlow, new ParkingScenario(5, null));
        var lambdaScope = ViewModelKt.getViewModelScope(this);
        // The combined flow runs only while uiState has subscribers, under the policy returned by
        // Defaults.whileSubscribed.
        this.uiState = FlowUtils.stateIn(combined, lambdaScope, Defaults.whileSubscribed(3, 0L), new LoadingContentState(ErrorUiStateContent.INSTANCE));
        this.uiStateLazy = ComposeUtils.asFlow(this);
        // Launched last so the coroutine sees every field already assigned.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshSuspendLambda(this, null));
    }

    /**
     * StateFlow drops a value equal to the current one, so setting the same flag twice notifies
     * collectors once.
     */
    public final void setBusy(boolean busy) {
        MutableStateFlow flow = this.busyFlow;
        Object currentState = Boolean.valueOf(busy);
        flow.getClass();
        flow.setValue(currentState);
    }

    /**
     * Sets busy before launching, so uiState can show busy at once; the two coroutines are not
     * ordered relative to each other.
     */
    public static final void reloadAll(HomeViewModel homeViewModel) {
        homeViewModel.setBusy(true);
        BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusUpdateSuspendLambda(homeViewModel, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusEmitSuspendLambda(homeViewModel, null));
    }
}
