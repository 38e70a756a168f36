/*
 * Registers a StateCallback on the given scope before collecting the climate timers flow into an
 * EventCollector, which suspends while that flow runs.
 */
package app.flow.map

import app.presentation.registerCallback
import app.usecase.observeFlow
import kotlinx.coroutines.CoroutineScope

class InitCollector(private val viewModel: ControlViewModel) {
    suspend fun collectFlow(scope: CoroutineScope) {
        registerCallback(scope, StateCallback(viewModel, 3))
        observeFlow(viewModel.climateTimersCollector).collect(EventCollector(viewModel, 2))
    }
}
