package app.garage

import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope

suspend fun fetchGarage(
    scope: CoroutineScope,
    viewModel: GuestViewModel
) {
    // Launches the event before clearing error, so the sync starts with no stale error shown.
    StateUpdater.launch(scope, EventData(viewModel, 3))
    viewModel.updateState(
        viewModel.state.copy(
            error = null
        )
    )
    viewModel.syncWithBackend(isRegionUpdate = false)
}
