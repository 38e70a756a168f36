/*
 * Holds one service booking as a Moshi-mapped JSON record whose @Json names match the Kotlin
 * property names. It nests a ServicePartnerDto and optional lists of BookingExtrasDto and
 * BookingWarningDto plus a BookingAddOnsDto.
 */
package cz.prinenix.api.bff_vehicle_maintenance.v3

import com.squareup.moshi.Json


/**
 * The first five properties have no default and must be supplied on construction. Every later
 * property defaults to null, so readers must handle its absence.
 */
data class CustomerServiceBookingDto (

    @Json(name = "creationDate")
    val creationDate: java.time.OffsetDateTime,

    @Json(name = "servicePartner")
    val servicePartner: ServicePartnerDto,

    @Json(name = "bookingId")
    val bookingId: kotlin.String,

    @Json(name = "mileageInKm")
    val mileageInKm: kotlin.Int,

    @Json(name = "resolution")
    val resolution: kotlin.String,

    @Json(name = "acceptedDate")
    val acceptedDate: java.time.OffsetDateTime? = null,

    @Json(name = "confirmationDate")
    val confirmationDate: java.time.OffsetDateTime? = null,

    @Json(name = "closedDate")
    val closedDate: java.time.OffsetDateTime? = null,

    @Json(name = "appointmentDate")
    val appointmentDate: java.time.OffsetDateTime? = null,

    @Json(name = "contactedDate")
    val contactedDate: java.time.OffsetDateTime? = null,

    @Json(name = "updateDate")
    val updateDate: java.time.OffsetDateTime? = null,

    @Json(name = "type")
    val type: kotlin.String? = null,

    @Json(name = "extras")
    val extras: kotlin.collections.List<BookingExtrasDto>? = null,

    @Json(name = "addOns")
    val addOns: BookingAddOnsDto? = null,

    @Json(name = "warnings")
    val warnings: kotlin.collections.List<BookingWarningDto>? = null

)
