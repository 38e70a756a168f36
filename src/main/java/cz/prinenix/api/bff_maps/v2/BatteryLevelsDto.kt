package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

/**
 * Battery percentage levels.
 *
 * @param currentChargeInPercent Current battery level.
 * @param minChargeAtChargingStopsInPercent The minimum allowable state of charge to
 * which the battery may be discharged at charging stations.
 * @param minChargeAtDestinationInPercent The minimum allowable state of charge to
 * which the battery may be discharged at the final destination of the route.
 */
data class BatteryLevelsDto(
    @Json(name = "currentChargeInPercent") val currentChargeInPercent: kotlin.Int? = null,
    @Json(name = "minChargeAtChargingStopsInPercent") val minChargeAtChargingStopsInPercent: kotlin.Int? = null,
    @Json(name = "minChargeAtDestinationInPercent") val minChargeAtDestinationInPercent: kotlin.Int? = null,
)
