package app.climate4

import aircon.OpenClimateControlAction
import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.account2.HolderAction
import app.action5.ActionExecutor
import app.data.RequestHandler
import app.events.EventHandler
import app.features.FeatureFlagProvider
import app.action3.UseCase
import app.actions3.ClimateParams
import app.actions3.ProgressSource
import app.climate6.CommissionSpec
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.measure.ClimateStatus
import app.resources.StringResource
import app.state5.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The dashboard's climate card: the air conditioning switch with the target temperature and the
 * status texts ([ViewState]). A change of the selected vehicle ([modeSource], through [StateEmitter]) resets it;
 * switching sends the target temperature through [eventSource].
 */
class ThermostatViewModel(
    @JvmField val stringResource: StringResource,
    /** The selected vehicle's identifier: each change resets the card (StateEmitter kind 1). */
    @JvmField val modeSource: HolderAction,
    @JvmField val climateSettings: Any?,
    @JvmField val settingsSource: Any?,
    @JvmField val eventSource: UseCase<ClimateParams, Flow<Any?>>,
    private val openClimateControl: OpenClimateControlAction,
    /** The running operation's channels, as ChargeStatusHelper.handleState takes them (UpdateOperationCoroutine). */
    @JvmField val connectionStore: ActionExecutor,
    @JvmField val clockSource: EventHandler,
    @JvmField val prefStore: RequestHandler,
    /** The feature flags (PowerToggler reads FeatureFlag.FireAndForget). */
    @JvmField val waterHeatingStore: FeatureFlagProvider,
    /** The climate commands' operation requests (ProgressSource): the air conditioning's are followed. */
    @JvmField val events: Any?,
    /** The car's stored air conditioning status stream (ClimateFlowProvider), read as a flow: it draws the card. */
    @JvmField val preferences: Any?,
) : BaseViewModel<ViewState>(ViewState()) {

    /** The card's state as the dashboard collects it. */
    val viewState: StateFlow<ViewState> = readState

    init {
        runAction { FlowHelper.toFlow(modeSource).collect(StateEmitter(this@ThermostatViewModel, 1)) }
        // The car's stored air conditioning status (ClimateFlowProvider, held as preferences) draws the card; a refresh
        // while the switch's request runs keeps the switch disabled.
        runAction { FlowHelper.toFlow(preferences).collect { reduceClimateStatus(it as UiEvent<*>, currentState.isSilentLoading) } }
        // The air conditioning's operation requests as the backend reports them: a finished one reloads the status
        runAction { (events as ProgressSource).buildFlow(CommissionSpec.AirConditioning).collect() }
        // and the window heating's (the card describes the car's heated windows)
        runAction { (events as ProgressSource).buildFlow(CommissionSpec.WindowHeating).collect() }
    }

    fun onOpenClimateControl() {
        openClimateControl.invoke()
    }

    fun onSwitchChanged(checked: Boolean) {
        setPower(checked)
    }

    /**
     * Shows the switch in its new position while the request runs; switching on sends the target
     * temperature, switching off reloads the settings.
     */
    fun setPower(on: Boolean) {
        setState(currentState.copy(switchChecked = on, isSwitchEnabled = false, isSilentLoading = true))
        viewModelScope.launch { SettingsSyncJob(this@ThermostatViewModel, on).run() }
    }

    /** The answer to a sent temperature: an error turns the switch back. */
    fun onTemperatureResult(result: Any?) {
        if (result is ErrorResult) {
            // Back off, not flipped: only switching on sends a temperature (SettingsSyncJob), and the car's status read
            // meanwhile may already have turned the switch off
            setState(currentState.copy(switchChecked = false, isSwitchEnabled = true, isSilentLoading = false))
        } else if (result is SuccessResult<*>) {
            setState(currentState.copy(isSwitchEnabled = true, isSilentLoading = false))
        }
    }

    /** Loaded settings give the target temperature that switching on sends. */
    fun onSettingsResult(result: Any?) {
        val temperature = (result as? SuccessResult<*>)?.value as? ClimateStatus
        setState(currentState.copy(targetTemperature = temperature ?: currentState.targetTemperature, isSwitchEnabled = true, isSilentLoading = false))
    }
}
