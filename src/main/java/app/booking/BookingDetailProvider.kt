package app.booking

import app.action3.Producer
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flow3.Result
import teldatro.ServiceDetailViewModel
import app.booking.model.ServiceBookingItem

/**
 * Provides the currently selected booking detail from the active booking repository state.
 */

internal class BookingDetailProvider(
    private val bookingSource: ServiceDetailViewModel
) : Producer<Result<*>> {
    override operator fun invoke(): Result<*> {
        val selectedId = bookingSource.selectedServiceId
        val services = bookingSource.services
        val categories = bookingSource.categories

        // Services are searched before categories, so an id found in both resolves to the service
        // entry; a null selected id skips both lists.
        val selectedBooking = selectedId?.let { id ->
            services?.firstOrNull { it.serviceBookingId == id } ?:  categories?.firstOrNull { it.serviceBookingId == id }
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

/** The booking id that ServiceBookingDetailAction stores before it opens the booking detail. */
private val ServiceDetailViewModel.selectedServiceId: String? get() = selectedPartnerId

/** A booking of the active list or of the history is found by its id. */
private val ServiceBookingItem?.serviceBookingId: String? get() = this?.id
