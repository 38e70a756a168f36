/*
 * Carries one engine's range data as nested in VehicleDrivingRangeStatusDto; every field is
 * optional and stays null when its key is absent from the JSON.
 */
package cz.prinenix.api.bff_vehicle_status.v2

import com.squareup.moshi.Json
import java.math.BigDecimal

data class EngineRangeDto(

    @Json(name = "engineType")
    val engineType: String? = null,

    @Json(name = "currentSoCInPercent")
    val currentSoCInPercent: BigDecimal? = null,

    @Json(name = "currentFuelLevelInPercent")
    val currentFuelLevelInPercent: BigDecimal? = null,

    @Json(name = "remainingRangeInKm")
    val remainingRangeInKm: BigDecimal? = null
)
