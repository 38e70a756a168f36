/*
 * Holds the charge settings screen state (ChargeSettingsState): the target temperature label, the
 * minimum charge level with its text and saved setting, two saving flags and the bottom sheet
 * flag. The constructor runs DepartureTimersLoader with collaborators it does not keep.
 * refreshTemperature, called by DepartureEventHandler and DepartureEventSubscriber, writes fixed
 * values. loadForecast hands an OperationRequest to ChargeStatusHelper.executeRequest. The sheet
 * flow is onMinChargeLevel, then onMinChargeLevelChange for each slider move, then
 * onMinChargeLevelSave or onBottomSheetDismiss, both of which close the sheet.
 */
package app.charging.ui2;

import app.account2.ProviderAction;
import androidx.lifecycle.ViewModelKt;
import callbacks.ActionCallbacks;
import app.ui9.ChargeStatusHelper;
import app.departures.DepartureInitializer;
import app.departures.DepartureRepositoryFacade;
import app.departures.DepartureStreamUseCase;
import app.departures.PlannerTemperatureTracker;
import app.events.EventHandler;
import app.action5.ActionExecutor;
import app.screens2.DetailScreens;
import app.screens2.EnvironmentUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.measure.ClimateStatus;
import app.measure.Percentage;
import app.measure.TemperatureUnit;
import app.emitter.OperationRequest;
import app.data.RequestHandler;
import app.resources.StringResource;
import app.state5.BaseViewModel;

public final class TemperatureViewModel extends BaseViewModel<ChargeSettingsState> {
    public final ActionExecutor locationProvider;
    public final EventHandler forecastSource;
    public final DepartureStreamUseCase alertSource;
    public final RequestHandler unitFormatter;
    public final PlannerTemperatureTracker weatherRepository;
    public final StringResource resourceProvider;

    public TemperatureViewModel(DepartureInitializer departureInitializer, DepartureRepositoryFacade departureRepositoryFacade, ProviderAction providerAction, PlannerTemperatureTracker plannerTemperatureTracker, ActionExecutor actionExecutor, EventHandler eventHandler, RequestHandler requestHandler, StringResource stringResource, DepartureStreamUseCase departureStreamUseCase) {
        super(new ChargeSettingsState(null, null, 0, 255));
        this.weatherRepository = plannerTemperatureTracker;
        this.locationProvider = actionExecutor;
        this.forecastSource = eventHandler;
        this.unitFormatter = requestHandler;
        this.resourceProvider = stringResource;
        this.alertSource = departureStreamUseCase;
        // The provider action, initializer and repository facade are passed only to
        // DepartureTimersLoader, none of which is stored here.
        runAction(new DepartureTimersLoader(providerAction, this, departureInitializer, departureRepositoryFacade, null));
    }

    public static final void refreshTemperature(TemperatureViewModel temperatureViewModel) {
        // Fixed values: 22.0 Celsius becomes the label, and 20 becomes both level and setting,
        // with the text from formatPercent of 20. The error is cleared and the minimum-level
        // saving and sheet flags go false, while target-temperature saving is kept.
        ClimateStatus climateStatus = new ClimateStatus(22.0d, TemperatureUnit.Celsius);
        temperatureViewModel.setState(temperatureViewModel.getState().copy(null, EnvironmentUtils.formatLabel(climateStatus, temperatureViewModel.resourceProvider), 20, DetailScreens.formatPercent(new Percentage(20)), 20, false, temperatureViewModel.getState().isTargetTemperatureSaving(), false));
    }

    // Does nothing when there is no request; otherwise hands the request to the shared runner.
    public static final Object loadForecast(TemperatureViewModel temperatureViewModel, OperationRequest operationRequest, Continuation continuation) {
        // Starts as Unit, so a null request returns Unit without suspending.
        Object result = Unit.INSTANCE;
        if (operationRequest != null) {
            CoroutineScope scope = ViewModelKt.getViewModelScope(temperatureViewModel);
            ActionCallbacks callbacks = new ActionCallbacks(20, temperatureViewModel, operationRequest);
            StringResource stringResource = temperatureViewModel.resourceProvider;
            // The request goes in with the action executor, event handler, request handler, string
            // resources, scope and callbacks, followed by null, false and 192. It takes the
            // caller's continuation so it can suspend.
            Object outcome = ChargeStatusHelper.executeRequest(operationRequest, temperatureViewModel.locationProvider, temperatureViewModel.forecastSource, temperatureViewModel.unitFormatter, stringResource, scope, callbacks, null, false, continuation, 192);
            // Only the suspend marker is passed up. Any other outcome is dropped and Unit is
            // returned, so the caller learns only whether the call suspended.
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                result = outcome;
            }
        }
        return result;
    }

    /** Opens the departure planner's target temperature. */
    public final void onTargetTemperature() {
        weatherRepository.invoke();
    }

    /** Hides the error that the screen shows. */
    public final void onCloseError() {
        ChargeSettingsState state = getState();
        // Only the error slot changes, to null.
        setState(state.copy(null, state.getTargetTemperature(), state.getMinChargeLevel(), state.getMinChargeLevelText(), state.getMinChargeLevelSetting(), state.isMinChargeLevelSaving(), state.isTargetTemperatureSaving(), state.isMinChargeLevelBottomSheetVisible()));
    }

    /** Opens the minimum charge level sheet. */
    public final void onMinChargeLevel() {
        ChargeSettingsState state = getState();
        setState(state.copy(state.getError(), state.getTargetTemperature(), state.getMinChargeLevel(), state.getMinChargeLevelText(), state.getMinChargeLevelSetting(), state.isMinChargeLevelSaving(), state.isTargetTemperatureSaving(), true));
    }

    /** Shows the level the slider is moved to. */
    public final void onMinChargeLevelChange(int level) {
        ChargeSettingsState state = getState();
        // Example: moving the slider to 35 sets level 35 and text formatPercent(35), while the
        // saved setting keeps its old value until onMinChargeLevelSave.
        setState(state.copy(state.getError(), state.getTargetTemperature(), level, DetailScreens.formatPercent(new Percentage(level)), state.getMinChargeLevelSetting(), state.isMinChargeLevelSaving(), state.isTargetTemperatureSaving(), state.isMinChargeLevelBottomSheetVisible()));
    }

    /**
     * Saves the level the slider was left at: it becomes the setting, the sheet closes and the
     * setting is sent (MinChargeLevelSave); the saving flag and the result follow in state.
     */
    public final void onMinChargeLevelSave() {
        ChargeSettingsState state = getState();
        // The current level is copied into the setting slot and the sheet flag goes false before
        // the save job runs, so the state already holds the new setting when MinChargeLevelSave
        // starts.
        setState(state.copy(state.getError(), state.getTargetTemperature(), state.getMinChargeLevel(), state.getMinChargeLevelText(), state.getMinChargeLevel(), state.isMinChargeLevelSaving(), state.isTargetTemperatureSaving(), false));
        runAction(new MinChargeLevelSave(this));
    }

    /** Closes the minimum charge level sheet. */
    public final void onBottomSheetDismiss() {
        ChargeSettingsState state = getState();
        // Unlike save, dismiss leaves the setting untouched. A level moved but not saved stays
        // only in the level and text slots.
        setState(state.copy(state.getError(), state.getTargetTemperature(), state.getMinChargeLevel(), state.getMinChargeLevelText(), state.getMinChargeLevelSetting(), state.isMinChargeLevelSaving(), state.isTargetTemperatureSaving(), false));
    }
}
