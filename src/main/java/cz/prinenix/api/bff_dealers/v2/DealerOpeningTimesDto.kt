package cz.prinenix.api.bff_dealers.v2

import com.squareup.moshi.Json

/**
 * One opening time range of a day, as local times (HH:mm).
 */
data class DealerOpeningTimesDto(
    @Json(name = "from")
    val from: String,
    @Json(name = "to")
    val to: String,
)
