/*
 * Moshi model for one rate: type and value strings plus a price held as a Double.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class RateDto(
    @Json(name = "type") val type: String,
    @Json(name = "value") val value: String,
    @Json(name = "price") val price: Double
)
