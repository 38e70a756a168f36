/*
 * Holds four optional booking add-on values, each bound by Moshi to the JSON key of the same name.
 */
package cz.prinenix.api.bff_vehicle_maintenance.v3

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * or with any subset of them.
 */
data class BookingAddOnsDto (

    @Json(name = "preferredDatetime")
    val preferredDatetime: java.time.OffsetDateTime? = null,

    @Json(name = "alternativeDatetime")
    val alternativeDatetime: java.time.OffsetDateTime? = null,

    @Json(name = "additionalInformation")
    val additionalInformation: kotlin.String? = null,

    @Json(name = "courtesyVehicle")
    val courtesyVehicle: kotlin.Boolean? = null

)
