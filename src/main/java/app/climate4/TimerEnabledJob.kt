/*
 * Records whether the heater screen is visible and, while it is, feeds the climate data paired
 * with timer support into the view model.
 */
package app.climate4

import app.climate6.ServiceType
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class TimerEnabledJob(private val viewModel: HeaterViewModel) {

    suspend fun run(isVisible: Boolean) {
        viewModel.currentState = viewModel.currentState.copy(isVisible = isVisible)
        if (!isVisible) return
        // distinctUntilChanged skips pairs equal to the previous one, so onTimersData runs only
        // when the climate data or the timer support changes.
        combine(
            viewModel.commandSender.loadClimateFlow(false),
            viewModel.scheduleController.observeSupport(ServiceType.Timers),
        ) { climate, timersSupport -> climate to timersSupport }
            .distinctUntilChanged()
            .collect { (climate, timersSupport) -> viewModel.onTimersData(climate, timersSupport) }
    }
}
