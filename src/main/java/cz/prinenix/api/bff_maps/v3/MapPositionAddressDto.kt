/*
 * Carries a postal address split into optional parts plus a ready formatted string; every field
 * defaults to null, so any subset may arrive.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class MapPositionAddressDto (

    @Json(name = "city")
    val city: kotlin.String? = null,

    @Json(name = "country")
    val country: kotlin.String? = null,

    @Json(name = "countryCode")
    val countryCode: kotlin.String? = null,

    @Json(name = "street")
    val street: kotlin.String? = null,

    @Json(name = "houseNumber")
    val houseNumber: kotlin.String? = null,

    @Json(name = "zipCode")
    val zipCode: kotlin.String? = null,

    @Json(name = "formattedAddress")
    val formattedAddress: kotlin.String? = null

)
