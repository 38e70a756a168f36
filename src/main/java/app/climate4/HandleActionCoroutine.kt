package app.climate4

import app.action3.asFlow
import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope

internal suspend fun ClimateViewModel.handleActionCoroutine(scope: CoroutineScope) {
    // A running heating gets a stop update and then follows the schedule source; any other state
    // gets a start update and follows the mode controller.
    when ((state as ClimateScreenState).windowHeatingState) {
        WindowHeatingStatus.Running -> {
            StateUpdater.update(scope, StopWindowHeating)
            scheduleSource
                .asFlow()
                .collect(ClimateViewModel.ScheduleEvent(this))
        }
        else -> {
            StateUpdater.update(scope, StartWindowHeating)
            modeController
                .asFlow()
                .collect(ClimateViewModel.SelectionEvent(this))
        }
    }
}
