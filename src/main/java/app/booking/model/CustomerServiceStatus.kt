/*
 * Groups a customer's current and past service bookings; either list may be null.
 */
package app.booking.model

data class CustomerServiceStatus(
    val activeBookings: List<ServiceBookingItem>?,
    val bookingHistory: List<ServiceBookingItem>?,
)
