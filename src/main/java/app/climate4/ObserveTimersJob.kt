/*
 * Forwards every timers update to the plan edit view model, suspending until that flow completes
 * or the coroutine is cancelled.
 */
package app.climate4

import app.logging.logDebug
import app.vehicle.toFlow
import kotlinx.coroutines.CoroutineScope

class ObserveTimersJob(private val viewModel: PlanEditViewModel) {

    suspend fun run(scope: CoroutineScope) {
        logDebug(scope) { "Observing timers" }
        viewModel.timers.toFlow()
            .collect { viewModel.onTimersLoaded(it) }
    }
}
