/*
 * Groups three battery charge percentages for Moshi: the current charge and the minimums at
 * charging stops and at the destination, each nullable.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class BatteryLevelsDto(
    @Json(name = "currentChargeInPercent")
    val currentChargeInPercent: Int? = null,

    @Json(name = "minChargeAtChargingStopsInPercent")
    val minChargeAtChargingStopsInPercent: Int? = null,

    @Json(name = "minChargeAtDestinationInPercent")
    val minChargeAtDestinationInPercent: Int? = null
)
