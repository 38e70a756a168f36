/*
 * Models an address for Moshi JSON mapping: country and city must be given, while street, house
 * number and zip code default to null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class BillingAddressDto (

    @Json(name = "country")
    val country: kotlin.String,

    @Json(name = "city")
    val city: kotlin.String,

    @Json(name = "street")
    val street: kotlin.String? = null,

    @Json(name = "houseNumber")
    val houseNumber: kotlin.String? = null,

    @Json(name = "zipCode")
    val zipCode: kotlin.String? = null

)
