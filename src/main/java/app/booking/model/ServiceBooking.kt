/*
 * A booking request: optional mileage, times and notes, with a required operation list and
 * courtesy-vehicle flag.
 */
package app.booking.model

import app.measure.Distance
import java.time.OffsetDateTime

data class ServiceBooking(
    val vehicleMileage: Distance?,
    val serviceOperation: List<BookingExtra>,
    val preferredDateTime: OffsetDateTime?,
    val alternativeDateTime: OffsetDateTime?,
    val additionalInformation: String?,
    val courtesyVehicle: Boolean,
)
