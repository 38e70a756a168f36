package app.charging.ui2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.screens2.collectAndLoad
import app.vehicle.delivery.CapabilityId

private suspend fun loadDepartureTimersSuspend(viewModel: ForecastViewModel) {
    // Each emitted view mode is applied before the next one is handled.
    viewModel.resolveAction.resolve(CapabilityId.DepartureTimers).collectAndLoad {
        applyViewModeSuspend(it as app.settings8.ViewMode, viewModel)
    }
}

/**
 * The step as a coroutine block, which Java starts with a trailing completion argument (not needed here).
 */
class LoadDepartureTimersSuspend(private val viewModel: ForecastViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadDepartureTimersSuspend(viewModel)
    }
}
