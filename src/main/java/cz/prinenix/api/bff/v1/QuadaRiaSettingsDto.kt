/*
 * Moshi-mapped JSON settings nested in QuadaRiaDto, all nullable with null defaults.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * maxChargingCurrent and autoUnlockPlugWhenCharged stay raw strings; targetStateOfChargeInPercent
 * is an Int with no range check.
 */
data class QuadaRiaSettingsDto (

    @Json(name = "maxChargingCurrent")
    val maxChargingCurrent: kotlin.String? = null,

    @Json(name = "minBatteryStateOfCharge")
    val minBatteryStateOfCharge: MinBatteryStateOfChargeDto? = null,

    @Json(name = "targetStateOfChargeInPercent")
    val targetStateOfChargeInPercent: kotlin.Int? = null,

    @Json(name = "autoUnlockPlugWhenCharged")
    val autoUnlockPlugWhenCharged: kotlin.String? = null

)
