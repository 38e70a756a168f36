package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Local times in ISO form, such as "08:30".
 */
data class OpeningTimesDto(
    @Json(name = "from") val from: String,
    @Json(name = "to") val to: String
)
