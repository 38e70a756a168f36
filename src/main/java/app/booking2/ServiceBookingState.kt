/*
 * Optional lists of active bookings and of past booking history.
 */
package app.booking2

data class ServiceBookingState(
        val activeBookings: List<BookingBookingEntry>?,
        val bookingHistory: List<BookingHistoryEntry>?
)
