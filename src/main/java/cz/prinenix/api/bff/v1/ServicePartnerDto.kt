/*
 * Holds one service partner decoded by Moshi from the JSON keys in each annotation. The five
 * strings are required, while contact, address, location and opening hours are nullable and
 * default to null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ServicePartnerDto(

    @Json(name = "countryCode")
    val countryCode: String,

    @Json(name = "brand")
    val brand: String,

    @Json(name = "partnerNumber")
    val partnerNumber: String,

    @Json(name = "servicePartnerId")
    val servicePartnerId: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "contact")
    val contact: ServicePartnerContactDto? = null,

    @Json(name = "address")
    val address: ServicePartnerAddressDto? = null,

    @Json(name = "location")
    val location: GpsCoordinatesDto? = null,

    @Json(name = "openingHours")
    val openingHours: List<OpeningHoursDto>? = null
)
