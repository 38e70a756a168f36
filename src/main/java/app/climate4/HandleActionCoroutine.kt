package app.climate4

import app.action3.asFlow
import app.climate4.AirConditionerViewModel as ClimateViewModel
import app.emitter.AcAction
import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope

internal suspend fun ClimateViewModel.handleActionCoroutine(scope: CoroutineScope) {
    // A running heating gets a stop update and then follows the schedule source; any other state
    // gets a start update and follows the window heating's start (settingsHandler).
    when ((state as ClimateScreenState).windowHeatingState) {
        WindowHeatingState.Running -> {
            StateUpdater.update(scope) { AcAction.StopWindowHeating }
            scheduleSource
                .asFlow()
                .collect(ClimateViewModel.ScheduleEvent(this))
        }
        else -> {
            StateUpdater.update(scope) { AcAction.StartWindowHeating }
            settingsHandler
                .asFlow()
                .collect(ClimateViewModel.SelectionEvent(this))
        }
    }
}
