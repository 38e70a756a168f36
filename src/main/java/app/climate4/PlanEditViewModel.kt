package app.climate4

import androidx.lifecycle.viewModelScope
import app.R
import app.account2.UserNameFetcher
import app.account2.UserProfileFetcher
import app.action3.FlowHelper
import app.action3.UseCase
import app.actions3.AirConditionerController
import app.actions3.ClimateFlowProvider
import app.actions3.ClimateParams
import app.actions3.ClimateParamsCopy
import app.actions3.ProgressSource
import app.analytics3.ActionKind
import app.analytics3.PopUpEvent
import app.climate6.AirConditioningStatus
import app.climate6.CommissionSpec
import app.climate6.HeaterSource
import app.climate6.support
import app.events.EventHandler
import app.flags3.Navigator
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.formatting.isRequestPending
import app.mappers.isAvailable
import app.mappers.isRunning
import app.measure.ClimateStatus
import app.resources.StringResource
import app.screens2.formatted
import app.screens2.getStateText
import app.screens2.isDisconnected
import app.screens2.toSliderPosition
import app.state5.BaseViewModel
import app.ui10.hasCapability
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The climate control screen ([ClimateScreenState2]): the target temperature and its gauge, the
 * heater source, starting and stopping the air conditioning and the status refresh. The target
 * temperature goes to the car through [saveTemperature]; [licenseManager], [analyticsLogger]
 * (stopping window heating) and [weatherSource] (starting it) are read through [FlowHelper]. The car's climate status
 * comes from [statusSource] (its loading mirrored by [EffectCollector] kind 1) and is read again once a climate request
 * that [requests] follows has finished, as AirConditionerViewModel follows them; [scheduleStore] takes the failed requests
 * that EffectCollector's other kinds report.
 */
class PlanEditViewModel(
    @JvmField val stringResource: StringResource,
    @JvmField val licenseManager: Any?,
    @JvmField val analyticsLogger: Any?,
    @JvmField val weatherSource: Any?,
    private val refreshSource: Any?,
    private val saveTemperature: UseCase<ClimateParams, Flow<Any?>>,
    private val navigator: Navigator,
    private val statusSource: ClimateFlowProvider,
    private val requests: ProgressSource,
    @JvmField val scheduleStore: EventHandler,
    /** The selected car, whose capabilities the left-out ClimateLoadCoroutine applied through [ClimateStateUpdater]. */
    private val vehicleSource: UserProfileFetcher? = null,
    /** The start on the fuel heater (the S-PIN asked first), as the left-out ModeSwitchCollector picked it for [HeaterSource.Fuel]. */
    private val fuelStart: AirConditionerController? = null,
) : BaseViewModel<ClimateScreenState2>(ClimateScreenState2()) {

    init {
        runAction {
            statusSource.observeStatus().onEach(EffectCollector(this@PlanEditViewModel, 1)::emit).collect { event ->
                if (event is SuccessResult) setState(currentState.withStatus(event.value))
            }
        }
        for (request in listOf(CommissionSpec.AirConditioning, CommissionSpec.SetTargetTemperature)) {
            runAction { requests.buildFlow(request).collect() }
        }
        // The car's capabilities as ClimateStateUpdater set them (nothing started its loader): the bottom bar's save and
        // activate, the heater source choice and the window heating
        runAction {
            val capabilities = UserNameFetcher(vehicleSource ?: return@runAction).fetchName()
            setState(currentState.copy(
                heaterSourceSelectionAvailable = capabilities.hasCapability(CapabilityId.AirConditioningHeatingSourceAuxiliary),
                isWindowHeatingSupported = capabilities.hasCapability(CapabilityId.WindowHeating),
                isSaveAndActivateEnabled = capabilities.hasCapability(CapabilityId.AirConditioningSaveAndActivate),
            ))
        }
    }

    /**
     * The car's status on the screen: running or not, its status text and the temperatures; a target temperature
     * picked on the screen is kept, and a status with no request pending ends the one the screen sent.
     */
    private fun ClimateScreenState2.withStatus(status: AirConditioningStatus): ClimateScreenState2 {
        val running = status.support.isRunning()
        return copy(
            powerState = if (running) PowerState.On else if (status.support.isAvailable()) PowerState.Off else PowerState.Invalid,
            operationState = if (running) OperationState.Running else OperationState.Enabled,
            operationType = if (status.isRequestPending()) operationType else null,
            statusTitle = getStateText(status.state, false, stringResource, false),
            isStatusLoading = false,
            isBatteryUseDisabled = status.isDisconnected(),
            currentTemperature = status.targetTemperature,
        ).withTarget(targetTemperature ?: status.targetTemperature)
    }

    /** The target temperature and its gauge (label, value and position). */
    private fun ClimateScreenState2.withTarget(target: ClimateStatus?): ClimateScreenState2 =
        if (target == null) this else copy(
            targetTemperature = target,
            gauge = GaugeState(stringResource.getString(R.string.air_conditioning_target_temperature), target.formatted(stringResource), target.toSliderPosition(), isAvailable = true),
        )

    /** The screen's state as the screen collects it. */
    val planState: StateFlow<ClimateScreenState2> = readState

    /** Closes this screen (route ClimateControlMod3; ClimateControl, the other climate screen, is not under it). */
    fun onGoBack() {
        navigator.emit(PopUpEvent(ActionKind.ClimateControlMod3, true))
    }

    fun onSettings() {
        navigator.navigateTo(ActionKind.ClimateControlSettings)
    }

    /** Reloads the status while the pull-to-refresh indicator shows. */
    fun onRefresh() {
        setState(currentState.copy(isRefreshing = true))
        viewModelScope.launch {
            FlowHelper.toFlow(refreshSource).collect { }
            setState(currentState.copy(isRefreshing = false))
        }
    }

    fun onIncreaseTemperature() = changeTemperature(TEMPERATURE_STEP)

    fun onDecreaseTemperature() = changeTemperature(-TEMPERATURE_STEP)

    private fun changeTemperature(step: Double) {
        val target = currentState.targetTemperature ?: return
        setState(currentState.withTarget(target.copy(value = target.value + step)))
    }

    fun onBatterySelected() {
        setState(currentState.copy(heaterSource = HeaterSource.Battery))
    }

    fun onFuelSelected() {
        setState(currentState.copy(heaterSource = HeaterSource.Fuel))
    }

    /**
     * Starts the air conditioning at the target temperature; a car that may not run it without external power and has
     * none first asks whether to (as the left-out OnStartCoroutine did with its battery use disabled).
     */
    fun onActivate() {
        if (currentState.isBatteryUseDisabled) {
            setState(currentState.copy(errorState = true, isErrorDismissed = false))
            return
        }
        viewModelScope.launch { saveThermostat(this@PlanEditViewModel, currentState.targetTemperature, true) }
    }

    /** The gauge's button starts the air conditioning, or stops it while it runs. */
    fun onGaugeAction() {
        if (currentState.isClimateActive) {
            setState(currentState.copy(operationType = OperationType.SendingStop, operationState = OperationState.Sending))
            viewModelScope.launch { FlowHelper.toFlow(analyticsLogger).collect { } }
        } else {
            onActivate()
        }
    }

    fun onSaveTemperature() {
        viewModelScope.launch { saveThermostat(this@PlanEditViewModel, currentState.targetTemperature, false) }
    }

    /** The user allows the air conditioning without external power: the start is sent again. */
    fun onEnableExternalPowerSource() {
        setState(currentState.copy(errorState = false, isErrorDismissed = true))
        viewModelScope.launch { saveThermostat(this@PlanEditViewModel, currentState.targetTemperature, true, externalPower = true) }
    }

    fun onDismissExternalPowerWarningDialog() {
        setState(currentState.copy(isErrorDismissed = true))
    }

    companion object {
        private const val TEMPERATURE_STEP = 0.5

        /**
         * Sends [temperature] to the car, starting the air conditioning when [activate] is set,
         * and shows the request as sending until it answers.
         */
        @JvmStatic
        suspend fun saveThermostat(viewModel: PlanEditViewModel, temperature: ClimateStatus?, activate: Boolean): Any? =
            saveThermostat(viewModel, temperature, activate, externalPower = null)

        private suspend fun saveThermostat(viewModel: PlanEditViewModel, temperature: ClimateStatus?, activate: Boolean, externalPower: Boolean?): Any? {
            val target = temperature ?: viewModel.currentState.targetTemperature ?: return Unit
            val type = if (activate) OperationType.SendingStart else OperationType.SetTargetTemperature
            viewModel.setState(viewModel.currentState.copy(operationType = type, operationState = OperationState.Sending))
            val fuelStart = viewModel.fuelStart.takeIf { activate && viewModel.currentState.heaterSource == HeaterSource.Fuel }
            val send = fuelStart?.invoke(ClimateParamsCopy(target, externalPower)) ?: viewModel.saveTemperature.execute(ClimateParams(target, externalPower))
            send.collect { result ->
                when (result) {
                    is SuccessResult<*> -> viewModel.setState(
                        viewModel.currentState.copy(operationType = null, operationState = OperationState.Enabled, currentTemperature = target),
                    )
                    is ErrorResult -> viewModel.setState(
                        viewModel.currentState.copy(operationType = null, operationState = OperationState.Error),
                    )
                }
            }
            return Unit
        }
    }
}
