/*
 * Holds a user's postal address as five required strings mapped to same-named JSON keys.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class UserAddressDto(
    @Json(name = "city") val city: String,
    @Json(name = "country") val country: String,
    @Json(name = "houseNumber") val houseNumber: String,
    @Json(name = "postCode") val postCode: String,
    @Json(name = "street") val street: String,
)
