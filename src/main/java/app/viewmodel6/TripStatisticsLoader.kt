package app.viewmodel6

import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.CoroutineScope
import app.screens2.collectAndLoad

/**
 * Each mode the repository reports replaces only viewMode; the cast fails unless the current state
 * is a ViewModeState when a value arrives.
 */
class TripStatisticsLoader(private val viewModel: SessionViewModel) {
    // Keeps the view mode held in the state in step with the repository.
    private suspend fun CoroutineScope.loadTripStatistics() {
        viewModel.repository.resolve(CapabilityId.TripStatistics)
            .collectAndLoad { mode ->
                viewModel.setState((viewModel.currentState() as ViewModeState).copy(viewMode = mode as app.settings8.ViewMode))
            }
    }
}
