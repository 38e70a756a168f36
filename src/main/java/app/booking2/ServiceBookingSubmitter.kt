/*
 * Requests state change 10 for the view model, then passes the value to the session coordinator's
 * handleLookup.
 */
package app.booking2

import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope

class ServiceBookingSubmitter(
    private val viewModel: BookingViewModel,
    private val value: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        StateUpdater.update(scope, BookingStateChange(viewModel, 10))
        viewModel.sessionCoordinator.handleLookup(value)
    }
}
