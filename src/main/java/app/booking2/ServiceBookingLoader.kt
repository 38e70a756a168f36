/*
 * Wraps the booking updates, mapped by UpdateMapper, in FlowSharing.share on the updates'
 * dispatcher, and collects the result into the view model's state.
 */
package app.booking2

import app.action3.UseCaseRunner
import app.transform.UpdateMapper
import app.ui10.FlowSharing
import kotlinx.coroutines.CoroutineScope

class ServiceBookingLoader(
    private val viewModel: BookingViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val updates = viewModel.bookingUpdates
        val flow = FlowSharing.share(
            Eu.F_2.C(UseCaseRunner.observe(updates.updates), UpdateMapper(null, updates, 27)),
            updates.dispatcher,
            null
        )
        // Suspends until the shared flow completes.
        flow.collect(BookingStateCollector(viewModel, 6))
    }
}
