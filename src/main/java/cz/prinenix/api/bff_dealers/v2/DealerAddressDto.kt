/*
 * Dealer postal address; street, city and zipCode are required, while countryCode defaults to null
 * when absent.
 */
package cz.prinenix.api.bff_dealers.v2

import com.squareup.moshi.Json

data class DealerAddressDto(
    @Json(name = "street")
    val street: String,
    @Json(name = "city")
    val city: String,
    @Json(name = "zipCode")
    val zipCode: String,
    @Json(name = "countryCode")
    val countryCode: String? = null,
)
