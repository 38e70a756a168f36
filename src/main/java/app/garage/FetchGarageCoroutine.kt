package app.garage

import app.ui9.StateUpdater
import kotlin.coroutines.Continuation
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
    viewModel.refreshGarage()
}

/**
 * [fetchGarage] as a launch block, as the garage's callers build it (the view model and no
 * completion).
 */
class FetchGarageCoroutine(
    private val viewModel: GuestViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchGarage(scope, viewModel)
}
