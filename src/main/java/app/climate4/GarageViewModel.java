/*
 * Backs the garage tile for air conditioning with a HeaterState. The constructor stores seventeen
 * collaborators, then starts ObserveStateCollector and ReloadStateLambda through runAction and
 * StartupLoadLambda straight in viewModelScope. After that, state changes come from those
 * coroutines and from the two handlers: onOpenClimateControl passes the tap on, and
 * onSwitchChanged updates the state at once and starts a start or stop command flow.
 */
package app.climate4;

import androidx.lifecycle.ViewModelKt;
import app.account2.HolderAction;
import app.account2.ResolveAction;
import app.actions3.AirConditionerController;
import app.actions3.AirConditioningAction;
import app.actions3.ClimateFlowProvider;
import app.actions3.ClimateStatusProvider;
import app.actions3.ProgressSource;
import app.actions3.ServiceEventProvider;
import app.actions3.SessionStartup;
import app.actions3.SettingsProvider;
import app.action5.ActionExecutor;
import app.data.RequestHandler;
import app.events.EventHandler;
import app.loading.SilentLoadingNotifier;
import app.power.ChargingUpdateAction;
import app.state5.BaseViewModel;
import aircon.OpenClimateControlMod3Action;
import app.resources.StringResource;

public final class GarageViewModel extends BaseViewModel<HeaterState> {
    public final OpenClimateControlMod3Action openClimateControl;
    public final AirConditioningAction airConditioningAction;
    public final ChargingUpdateAction chargingUpdateAction;
    public final AirConditionerController airConditionerController;
    public final ServiceEventProvider serviceEventProvider;
    public final ClimateFlowProvider vehicleRepository;
    public final SilentLoadingNotifier silentLoadingNotifier;
    public final SettingsProvider settingsProvider;
    public final ActionExecutor actionExecutor;
    public final StringResource stringResource;
    public final HolderAction userRepository;
    public final ClimateStatusProvider garageApi;
    public final SessionStartup sessionStartup;
    public final EventHandler eventHandler;
    public final RequestHandler requestHandler;
    public final ResolveAction repository;
    public final ProgressSource progressSource;
    /** The strings the tile's callbacks read (ViewModelSupplier): the same StringResource as stringResource. */
    public final StringResource resources;

    public GarageViewModel(ResolveAction resolveAction, ClimateFlowProvider vehicleFlowProvider, ClimateStatusProvider garageProvider, HolderAction holderAction, ChargingUpdateAction chargingUpdateAction, StringResource stringResource, OpenClimateControlMod3Action openClimateControlMod3Action, ServiceEventProvider serviceEventsProvider, AirConditionerController airConditionerController, SessionStartup sessionStartup, RequestHandler requestHandler, ActionExecutor actionExecutor, EventHandler eventHandler, ProgressSource settingsProvider, AirConditioningAction airConditioningAction, SettingsProvider rxPublisherDelegate, SilentLoadingNotifier silentLoadingNotifier) {
        // The initial HeaterState is built before any field is set, so it cannot depend on the
        // collaborators.
        super(new HeaterState(false, null, null, false, null, false, false, 2047));
        repository = resolveAction;
        vehicleRepository = vehicleFlowProvider;
        garageApi = garageProvider;
        userRepository = holderAction;
        this.chargingUpdateAction = chargingUpdateAction;
        this.stringResource = stringResource;
        this.resources = stringResource;
        openClimateControl = openClimateControlMod3Action;
        serviceEventProvider = serviceEventsProvider;
        this.airConditionerController = airConditionerController;
        this.sessionStartup = sessionStartup;
        this.requestHandler = requestHandler;
        this.actionExecutor = actionExecutor;
        this.eventHandler = eventHandler;
        this.progressSource = settingsProvider;
        this.airConditioningAction = airConditioningAction;
        this.settingsProvider = rxPublisherDelegate;
        this.silentLoadingNotifier = silentLoadingNotifier;
        // The coroutines start only after every field is assigned, so each of them can read any
        // collaborator.
        runAction(new ObserveStateCollector(this, null));
        runAction(new ReloadStateLambda(this, null));
        // Unlike the two actions above, this coroutine is launched straight in viewModelScope with
        // default start, so it is scheduled at once and cancelled when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupLoadLambda(this, null));
    }

    /**
     * Opens the climate control screen from the tile.
     */
    public final void onOpenClimateControl() {
        openClimateControl.invoke();
    }

    /**
     * The tile's switch: shows the new position with the switch disabled while the command runs;
     * on starts the air conditioning at the target temperature, off stops it.
     */
    public final void onSwitchChanged(boolean checked) {
        // Read before setState so the command below uses the target temperature and flag from
        // before the override.
        HeaterState state = getState();
        setState(app.screens2.ChargingTimeMappers.withEnabledOverride(state, stringResource, checked));
        // Turning off always runs sessionStartup; turning on with a null target temperature yields
        // null, so only the switch position changes; turning on with a target gives
        // loadServiceEvents with ClimateParams holding that target and the flag for running
        // without external power.
        kotlinx.coroutines.flow.Flow command = !checked ? (kotlinx.coroutines.flow.Flow) sessionStartup.invoke()
                : state.getTargetTemperature() == null ? null
                : serviceEventProvider.loadServiceEvents(new app.actions3.ClimateParams(state.getTargetTemperature(), state.getEnableAirConditioningWithoutExternalPower()));
        // launchIn collects the command in viewModelScope, so it ends with the view model; the Job
        // is not stored, so a second toggle starts another command beside the first.
        if (command != null) kotlinx.coroutines.flow.FlowKt.launchIn(command, ViewModelKt.getViewModelScope(this));
    }
}
