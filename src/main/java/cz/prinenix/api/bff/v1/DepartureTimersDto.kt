/*
 * Holds departure timer data read through Moshi: a target temperature, a minimum battery charge
 * percentage, a timer list, the id of the first occurring timer and a capture timestamp, each null
 * when absent.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class DepartureTimersDto(

    @Json(name = "targetTemperature")
    val targetTemperature: AirConditioningTargetTemperatureDto? = null,
    @Json(name = "minimumBatteryStateOfChargeInPercent")
    val minimumBatteryStateOfChargeInPercent: kotlin.Int? = null,
    @Json(name = "timers")
    val timers: kotlin.collections.List<DepartureTimerDto>? = null,
    @Json(name = "firstOccurringTimerId")
    val firstOccurringTimerId: kotlin.Long? = null,
    @Json(name = "carCapturedTimestamp")
    val carCapturedTimestamp: java.time.OffsetDateTime? = null,
)
