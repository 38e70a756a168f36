/*
 * Nullable booking extras: preferred and alternative times, free-text notes, courtesy-vehicle
 * flag.
 */
package app.booking.model

import java.time.OffsetDateTime

data class BookingAddons(
    val preferredDatetime: OffsetDateTime?,
    val alternativeDatetime: OffsetDateTime?,
    val additionalInformation: String?,
    val courtesyVehicle: Boolean?,
)
