/*
 * Address of a map position as Moshi reads it; each part is an optional string that stays null
 * when the JSON omits it.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class MapPositionAddressDto(
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "country")
    val country: String? = null,
    @Json(name = "countryCode")
    val countryCode: String? = null,
    @Json(name = "street")
    val street: String? = null,
    @Json(name = "houseNumber")
    val houseNumber: String? = null,
    @Json(name = "zipCode")
    val zipCode: String? = null
)
