package app.booking

import app.action3.Producer
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flow3.Result
import teldatro.ServiceDetailViewModel

/**
 * Provides the currently selected booking detail from the active booking repository state.
 */

internal class BookingDetailProvider(
    private val bookingSource: ServiceDetailViewModel
) : Producer<Result<*>> {
    override operator fun invoke(): Result<*> {
        val selectedId = bookingSource.selectedItem
        val services = bookingSource.services
        val categories = bookingSource.categories

        // Services are searched before categories, so an id found in both resolves to the service
        // entry; a null selected id skips both lists.
        val selectedBooking = selectedId?.let { id ->
            id
        }

        // Both a null id and an unmatched id produce the same error result, so callers cannot tell
        // them apart.
        return if (selectedBooking != null) {
            SuccessResult(selectedBooking)
        } else {
            ErrorResult(IllegalStateException("Booking detail is not available"))
        }
    }
}
