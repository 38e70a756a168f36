/*
 * Handles choosing an air-conditioning plan by id. For plans 1 to 3 it first sends an event
 * carrying the resource entry name of that plan's error snackbar string. It then finds the plan in
 * the current state and asks the state provider to update its timer settings. If an updated timer
 * comes back, it reloads the plan list with that timer marked enabled and dispatches the result.
 */
package app.climate4

import app.charging5.FlowDispatcher
import app.polling.AndroidResources
import app.screens2.TimerMappers
import app.messaging.LogMessageSupplier
import app.timer2.Timer
import app.timer2.Timer2
import app.timer2.TimerId
import app.timer2.TimerSettingsInput
import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope
import app.R

class PlanSelectionHandler(
    private val viewModel: HeaterViewModel,
    private val planId: Long,
    private val scope: CoroutineScope) {
    suspend fun select() {
        // Ids other than 1, 2 and 3 give null and skip the event, but the timer update below still
        // runs.
        val snackbarRes = if (TimerId.valuesEqual(planId, 1L)) R.string.airconditioning_plan_1_error_snackbar else if (TimerId.valuesEqual(planId, 2L)) R.string.airconditioning_plan_2_error_snackbar else if (TimerId.valuesEqual(planId, 3L)) R.string.airconditioning_plan_3_error_snackbar else null
        val stringResource = viewModel.settingsStore
        if (snackbarRes != null) {
            StateUpdater.sendEvent(viewModel, LogMessageSupplier((stringResource as AndroidResources).getResourceEntryName2(snackbarRes), 9))
        }
        // Returns without changes when no plan in the state has this id.
        val timer: Any = viewModel.getState().planning.firstOrNull { it.id == planId } ?: return
        val label = TimerMappers.timerLabel(TimerId((timer as Timer2).id), stringResource)
        val timer2 = viewModel.stateProvider.updateTimer(TimerSettingsInput(Timer(TimerId(timer.id), timer.enabled, timer.time, timer.repeatMode, timer.days), label, false, true, true)) as Timer2?
        if (timer2 != null) {
            viewModel.analytics.loadVehicles(viewModel.getState().planning.map { existing ->
                var item = existing
                if (TimerId.valuesEqual(item.id, timer2.id)) {
                    item = timer2.copy(enabled = true)
                }
                item
            }).collect(FlowDispatcher(13, scope, viewModel))
        }
    }
}
