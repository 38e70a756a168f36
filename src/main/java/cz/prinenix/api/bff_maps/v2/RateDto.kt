/*
 * Moshi-mapped rate entry holding type and value strings plus a numeric price stored as Double.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class RateDto(
    @Json(name = "type")
    val type: String,
    @Json(name = "value")
    val value: String,
    @Json(name = "price")
    val price: Double,
)
