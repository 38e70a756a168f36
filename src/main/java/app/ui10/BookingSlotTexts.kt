package app.ui10

import app.R
import app.booking.model.ServiceBookingStatus
import app.market.texts.Request
import app.market.texts.TimeSlot
import app.resources.StringResource
import app.ui9.ModificationState
import java.time.OffsetDateTime

/**
 * The line under a service booking's status in its details (the booking detail's mapper imports it
 * under the name TextFormats, which is the Java name of this package's text format file).
 */
object BookingSlotTexts {
    /**
     * A booked appointment (reserved, confirmed, booked automatically or manually) is a time slot that
     * is an appointment, at [bookingDateTime]; a booking still being made is a time slot that is not
     * one yet, since its last update ([updateDateTime]); a failed or rejected booking is the failure
     * text; a closed or unknown booking has no line.
     */
    fun typeContent(
        status: ServiceBookingStatus,
        stringResource: StringResource,
        bookingDateTime: OffsetDateTime?,
        updateDateTime: OffsetDateTime?,
    ): ModificationState? = when (status) {
        ServiceBookingStatus.Reserved,
        ServiceBookingStatus.Confirmed,
        ServiceBookingStatus.BookedAutomatically,
        ServiceBookingStatus.BookedManually,
        -> TimeSlot(bookingDateTime?.formatDateTimeDefault().orEmpty(), true)
        ServiceBookingStatus.BookingAutomatically,
        ServiceBookingStatus.BookingManually,
        ServiceBookingStatus.BookingInProgress,
        -> TimeSlot(updateDateTime?.formatDateTimeDefault().orEmpty(), false)
        ServiceBookingStatus.Error,
        ServiceBookingStatus.Rejected,
        -> Request(stringResource.getString(R.string.service_booking_failed))
        ServiceBookingStatus.Closed,
        ServiceBookingStatus.Unknown,
        -> null
    }
}
