package app.booking2

import app.action3.FlowHelper
import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope

/**
 * Clears the loading state, passes Unit to the booking repository,
 * then runs the clinic repository.
 */
class BookingCompletionLambda(private val viewModel: AppointmentViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        StateUpdater.update(coroutineScope, HeaterSource(viewModel, 11))
        // Here loading is cleared before the repository call, the reverse of
        // BookingUrlCompletionLambda.
        viewModel.clearLoading()
        val repository = viewModel.bookingRepository
        repository.handle(Unit)
        // Runs only after handle returns; its result is discarded.
        FlowHelper.resolve(viewModel.clinicRepository)
    }
}
