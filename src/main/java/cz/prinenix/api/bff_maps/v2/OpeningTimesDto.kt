/*
 * One opening interval whose from and to times stay plain strings, not parsed here.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class OpeningTimesDto(
    @Json(name = "from") val from: String,
    @Json(name = "to") val to: String
)
