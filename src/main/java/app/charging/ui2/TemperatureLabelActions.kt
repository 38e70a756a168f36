package app.charging.ui2

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.measure.ClimateStatus
import app.measure.TemperatureUnit
import app.screens2.decreased
import app.screens2.maxValue
import app.screens2.minValue
import app.ui10.toErrorState
import kotlinx.coroutines.launch

// The user actions of the departure planner's target temperature screen (ActivationPolicy's TemperatureScreen).

/** Back from the screen: the held ListenerInvoker pops the back stack. */
fun TemperatureLabelViewModel.onGoBack() {
    FlowHelper.trigger(settings)
}

/** The shown error was closed: it is cleared, the gauge stays. */
fun TemperatureLabelViewModel.onCloseError() {
    setState(state.copy(error = null))
}

/** One step warmer (half a degree Celsius, one degree Fahrenheit), up to the highest temperature the car takes. */
fun TemperatureLabelViewModel.onIncreaseTemperature() {
    val current = lastTemperature ?: return
    val step = if (current.unit == TemperatureUnit.Celsius) 0.5 else 1.0
    showTemperature(current.copy(value = minOf(current.value + step, current.maxValue())))
}

/** One step cooler, down to the lowest temperature the car takes. */
fun TemperatureLabelViewModel.onDecreaseTemperature() {
    val current = lastTemperature ?: return
    val lower = current.decreased()
    showTemperature(lower.copy(value = maxOf(lower.value, current.minValue())))
}

/**
 * Sends the chosen temperature to the car (ClimateStateUseCase); once it is taken the screen closes, a failure
 * shows as the screen's error. Nothing happens before a temperature has been read.
 */
fun TemperatureLabelViewModel.onSave() {
    val temperature = lastTemperature ?: return
    viewModelScope.launch {
        climateStateUseCase(temperature).collect { result ->
            when (result) {
                is ErrorResult -> setState(state.copy(error = result.toErrorState(resourceProvider)))
                is SuccessResult<*> -> FlowHelper.trigger(settings)
                else -> Unit
            }
        }
    }
}

private fun TemperatureLabelViewModel.showTemperature(temperature: ClimateStatus) {
    lastTemperature = temperature
    setState(state.copy(gauge = formatTemperature(temperature)))
}
