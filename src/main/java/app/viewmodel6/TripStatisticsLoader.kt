package app.viewmodel6

import kotlin.coroutines.Continuation

import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.CoroutineScope
import app.screens2.collectAndLoad

/**
 * Each mode the repository reports replaces only viewMode; the cast fails unless the current state
 * is a ViewModeState when a value arrives.
 */
class TripStatisticsLoader(private val viewModel: SessionViewModel) : suspend (CoroutineScope) -> Unit {
    /** Java's form (a suspend lambda built with its completion, null here): [completion] is not kept. */
    constructor(viewModel: SessionViewModel, completion: Continuation<*>?) : this(viewModel)

    /** As the view model's action (runAction): loads in [scope]. */
    override suspend fun invoke(scope: CoroutineScope) = scope.loadTripStatistics()

    // Keeps the view mode held in the state in step with the repository.
    private suspend fun CoroutineScope.loadTripStatistics() {
        viewModel.repository.resolve(CapabilityId.TripStatistics)
            .collectAndLoad { mode ->
                viewModel.setState((viewModel.currentState() as ViewModeState).copy(viewMode = mode as app.settings8.ViewMode))
            }
    }
}
