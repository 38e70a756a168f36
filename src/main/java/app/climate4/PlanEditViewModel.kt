package app.climate4

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.action3.UseCase
import app.actions3.ClimateParams
import app.analytics3.ActionKind
import app.analytics3.PopUpEvent
import app.climate6.HeaterSource
import app.flags3.Navigator
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.measure.ClimateStatus
import app.resources.StringResource
import app.state5.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The climate control screen ([ClimateScreenState2]): the target temperature and its gauge, the
 * heater source, starting and stopping the air conditioning and the status refresh. The target
 * temperature goes to the car through [saveTemperature]; [licenseManager], [analyticsLogger]
 * (stopping window heating) and [weatherSource] (starting it) are read through [FlowHelper].
 */
class PlanEditViewModel(
    @JvmField val stringResource: StringResource,
    @JvmField val licenseManager: Any?,
    @JvmField val analyticsLogger: Any?,
    @JvmField val weatherSource: Any?,
    private val refreshSource: Any?,
    private val saveTemperature: UseCase<ClimateParams, Flow<Any?>>,
    private val navigator: Navigator,
) : BaseViewModel<ClimateScreenState2>(ClimateScreenState2()) {

    /** The screen's state as the screen collects it. */
    val planState: StateFlow<ClimateScreenState2> = readState

    fun onGoBack() {
        navigator.emit(PopUpEvent(ActionKind.ClimateControl, true))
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
        setState(currentState.copy(targetTemperature = target.copy(value = target.value + step)))
    }

    fun onBatterySelected() {
        setState(currentState.copy(heaterSource = HeaterSource.Battery))
    }

    fun onFuelSelected() {
        setState(currentState.copy(heaterSource = HeaterSource.Fuel))
    }

    /** Starts the air conditioning at the target temperature. */
    fun onActivate() {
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
            viewModel.saveTemperature.execute(ClimateParams(target, externalPower)).collect { result ->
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
