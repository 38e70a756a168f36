package cz.prinenix.api.bff_vehicle_maintenance.v3

import com.squareup.moshi.Json

/**
 * Postal address of a service partner; countryCode is the ISO 3166 alpha-2 code.
 */
data class ServicePartnerAddressDto(
    @Json(name = "street")
    val street: String,
    @Json(name = "city")
    val city: String,
    @Json(name = "zipCode")
    val zipCode: String,
    @Json(name = "countryCode")
    val countryCode: String,
)
