package app.dispatch5

import app.climate4.ClimateViewModel
import app.climate6.AirConditioningStatus
import app.flow3.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that writes a view model's state from the climate flow it collects; [kind] says which
 * (the only kind built is 29: StateCollector2's climate status for ClimateViewModel, whose switches
 * show the status's at-unlock air conditioning, automatic window heating and seat heating; other
 * events leave the state as it is).
 */
class HomeAutomationCard(private val viewModel: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            29 -> {
                val climate = viewModel as ClimateViewModel
                if (value is SuccessResult<*>) {
                    val status = value.value as AirConditioningStatus
                    val seats = status.seatHeating
                    climate.setState(
                        climate.state.copy(
                            startACImmediatelyEnabled = status.airConditioningAtUnlock,
                            heatWindowsAutomaticallyEnabled = status.windowHeatingEnabled,
                            heatSeatsAutomaticallyEnabled = listOf(seats.frontLeft, seats.frontRight, seats.rearLeft, seats.rearRight).any { it == true },
                        )
                    )
                }
            }
            else -> throw IllegalStateException("No HomeAutomationCard kind $kind")
        }
    }
}
