/*
 * Dealer coordinates as latitude and longitude doubles, both required.
 */
package cz.prinenix.api.bff_dealers.v2

import com.squareup.moshi.Json

data class DealerLocationDto(
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double,
)
