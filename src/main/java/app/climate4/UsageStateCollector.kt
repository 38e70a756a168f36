/*
 * Turns each charging-state result into a battery usage value in the dashboard state and, when a
 * request arrives with it, starts a BatteryDataLoader.
 */
package app.climate4

import androidx.lifecycle.viewModelScope
import app.climate6.AirConditioningStatus
import kotlinx.coroutines.launch
import app.emitter.OperationRequest
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult

class UsageStateCollector(
    private val viewModel: DashboardViewModel,
) : suspend (Pair<Result<AirConditioningStatus>, OperationRequest?>) -> Unit {

    override suspend fun invoke(value: Pair<Result<AirConditioningStatus>, OperationRequest?>) {
        val (event, request) = value

        // An error and a success with no airConditioningWithoutExternalPower value both give
        // Invalid; Loading gives Sending.
        val usage = when (event) {
            is ErrorResult -> PaymentOptionType.Invalid
            Loading -> PaymentOptionType.Sending
            is SuccessResult<*> -> {
                val result = event.value as AirConditioningStatus
                when (result.airConditioningWithoutExternalPower) {
                    true -> PaymentOptionType.On
                    false -> PaymentOptionType.Off
                    null -> PaymentOptionType.Invalid
                }
            }
        }

        viewModel.setState(viewModel.state.copy(batteryUsage = usage))

        // The loader is launched in viewModelScope rather than in the collecting coroutine, so a
        // newer pair that cancels this collector leaves the loader running.
        if (request != null) {
            viewModel.viewModelScope.launch(block = BatteryDataLoader(request, viewModel))
        }
    }
}
