/*
 * Moshi-mapped JSON payload for a minimum battery charge setting; both the flag and the percentage
 * may be absent.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class MinBatteryStateOfChargeDto(
    @Json(name = "enabled")
    val enabled: Boolean? = null,
    @Json(name = "minimumBatteryStateOfChargeInPercent")
    val minimumBatteryStateOfChargeInPercent: Int? = null,
)
