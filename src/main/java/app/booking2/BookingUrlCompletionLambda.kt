package app.booking2

import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope

/**
 * Passes Unit to the booking repository, then clears the loading state.
 */
class BookingUrlCompletionLambda(private val viewModel: AppointmentViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Updated first, so the state change comes before the repository call and loading is
        // cleared.
        StateUpdater.update(coroutineScope, HeaterSource(viewModel, 10))
        val repository = viewModel.bookingRepository
        repository.handle(Unit)
        // Loading clears only after handle returns; an exception there leaves it set.
        viewModel.clearLoading()
    }
}
