/*
 * Carries one departure timer as JSON mapped by Moshi, each property bound to its same-named key;
 * id, time and type must be present, and every other setting is optional.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Optional fields default to null, so a missing list stays null rather than becoming empty.
 */
data class DepartureTimerDto(
    @Json(name = "id")
    val id: Long,
    @Json(name = "time")
    val time: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "charging")
    val charging: Boolean? = null,
    @Json(name = "climatisation")
    val climatisation: Boolean? = null,
    @Json(name = "enabled")
    val enabled: Boolean? = null,
    @Json(name = "targetBatteryStateOfChargeInPercent")
    val targetBatteryStateOfChargeInPercent: Int? = null,
    @Json(name = "preferredChargingTimes")
    val preferredChargingTimes : List<ChargingTimeDto>? = null,
    @Json(name = "oneOffDay")
    val oneOffDay: String? = null,
    @Json(name = "recurringOn")
    val recurringOn: List<String>? = null,
)
