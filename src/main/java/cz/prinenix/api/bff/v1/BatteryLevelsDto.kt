/*
 * Holds three battery charge levels, each in percent, mapped to same-named JSON keys through
 * Moshi.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Each field defaults to null when omitted.
 */
data class BatteryLevelsDto (

    @Json(name = "currentChargeInPercent")
    val currentChargeInPercent: kotlin.Int? = null,

    @Json(name = "minChargeAtChargingStopsInPercent")
    val minChargeAtChargingStopsInPercent: kotlin.Int? = null,

    @Json(name = "minChargeAtDestinationInPercent")
    val minChargeAtDestinationInPercent: kotlin.Int? = null

)
