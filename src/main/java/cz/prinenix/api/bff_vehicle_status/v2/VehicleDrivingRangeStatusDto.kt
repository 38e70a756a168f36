/*
 * Reports driving range: total and AdBlue figures, primary and secondary engine ranges as
 * EngineRangeDto, and when the car captured them.
 */
package cz.prinenix.api.bff_vehicle_status.v2

import com.squareup.moshi.Json
import java.math.BigDecimal
import java.time.OffsetDateTime

/**
 * Every field defaults to null when absent; carCapturedTimestamp needs an OffsetDateTime adapter
 * like the one Serializer registers.
 */
data class VehicleDrivingRangeStatusDto(

    @Json(name = "carType")
    val carType: String? = null,

    @Json(name = "adBlueRange")
    val adBlueRange: BigDecimal? = null,

    @Json(name = "totalRangeInKm")
    val totalRangeInKm: BigDecimal? = null,

    @Json(name = "primaryEngineRange")
    val primaryEngineRange: EngineRangeDto? = null,

    @Json(name = "secondaryEngineRange")
    val secondaryEngineRange: EngineRangeDto? = null,

    @Json(name = "carCapturedTimestamp")
    val carCapturedTimestamp: OffsetDateTime? = null
)
