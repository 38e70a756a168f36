package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/** A charging session. */
data class ChargingSessionDto(
    @Json(name = "startAt") val startAt: OffsetDateTime,
    @Json(name = "durationInSec") val durationInSec: Int,
    @Json(name = "chargedInKw") val chargedInKw: kotlin.Double? = null,
)
