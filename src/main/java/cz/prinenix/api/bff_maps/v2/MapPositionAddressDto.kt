/*
 * Moshi-mapped postal address whose JSON keys match the property names.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

/**
 * All six fields are nullable with null defaults, so an address may carry any subset of its parts.
 */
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
    val zipCode: kotlin.String? = null

)
