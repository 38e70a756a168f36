/*
 * Moshi-mapped opening window whose from and to bounds are required strings.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class OpeningTimesDto (
    @Json(name = "from")
    val from: String,
    @Json(name = "to")
    val to: String
)
