package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Departure timers settings.
 */
data class DepartureTimersSettingsDto(

    @Json(name = "minimumBatteryStateOfChargeInPercent")
    val minimumBatteryStateOfChargeInPercent: kotlin.Int,
)
