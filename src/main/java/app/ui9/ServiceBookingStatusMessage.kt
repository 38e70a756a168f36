package app.ui9

import app.R
import app.booking.model.ServiceBookingStatus
import app.resources.StringResource
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The line a booking card shows under its title (ServiceBookingCardState.type): the booked
 * appointment's date and time while it stands, the closing time once closed, the failure text for
 * a failed or rejected booking, and nothing while the booking is still being made.
 */
object ServiceBookingStatusMessage {
    private val dateTimeFormat: DateTimeFormatter =
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)

    fun forStatus(
        status: ServiceBookingStatus,
        stringResource: StringResource,
        bookingDateTime: OffsetDateTime?,
        closedDateTime: OffsetDateTime?,
    ): String? = when (status) {
        ServiceBookingStatus.Reserved,
        ServiceBookingStatus.Confirmed,
        ServiceBookingStatus.BookedAutomatically,
        ServiceBookingStatus.BookedManually,
        -> bookingDateTime?.let { dateTimeFormat.format(it.toLocalDateTime()) }
        ServiceBookingStatus.Closed -> closedDateTime?.let { dateTimeFormat.format(it.toLocalDateTime()) }
        ServiceBookingStatus.Error,
        ServiceBookingStatus.Rejected,
        -> stringResource.getString(R.string.service_booking_failed)
        ServiceBookingStatus.BookingAutomatically,
        ServiceBookingStatus.BookingManually,
        ServiceBookingStatus.BookingInProgress,
        ServiceBookingStatus.Unknown,
        -> null
    }
}
