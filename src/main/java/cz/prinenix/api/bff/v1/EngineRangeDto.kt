package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * engine range
 */
data class EngineRangeDto(

    @Json(name = "engineType") val engineType: kotlin.String? = null,

    @Json(name = "currentSoCInPercent") val currentSoCInPercent: java.math.BigDecimal? = null,

    @Json(name = "currentFuelLevelInPercent") val currentFuelLevelInPercent: java.math.BigDecimal? = null,

    @Json(name = "remainingRangeInKm") val remainingRangeInKm: java.math.BigDecimal? = null

)
