/*
 * Holds one service booking with its partner, status, type, mileage and active flag. Only
 * submitDateTime is required among the seven timestamps; the other six default to null when not
 * yet set.
 */
package app.booking.model

import java.time.OffsetDateTime

/**
 * serviceIcons and serviceOperation default to empty lists, so they are null only if null is
 * passed explicitly.
 */
data class ServiceBookingItem(
    val id: String,
    val serviceName: String,
    val serviceIcons: List<ServiceIcon>? = emptyList(),
    val type: ServiceType,
    val serviceBookingStatus: ServiceBookingStatus,
    val servicePartner: ServiceDetail,
    val submitDateTime: OffsetDateTime,
    val bookingDateTime: OffsetDateTime? = null,
    val contactedDateTime: OffsetDateTime? = null,
    val updateDateTime: OffsetDateTime? = null,
    val acceptedDateTime: OffsetDateTime? = null,
    val confirmationDateTime: OffsetDateTime? = null,
    val closedDateTime: OffsetDateTime? = null,
    val serviceOperation: List<Any>? = emptyList(),
    val mileageInKm: Int,
    val isActive: Boolean,
    val bookingAddons: BookingAddons? = null
)
