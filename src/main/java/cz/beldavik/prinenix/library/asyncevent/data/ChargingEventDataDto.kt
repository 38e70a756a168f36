/*
 * Charging event payload in which only userId and vin are required. Mode, state and the
 * numeric-looking soc, range and time fields all arrive as nullable strings.
 */
package cz.beldavik.prinenix.library.asyncevent.data

import com.squareup.moshi.Json

data class ChargingEventDataDto(
    @Json(name = "userId") val userId: String,
    @Json(name = "vin") val vin: String,
    @Json(name = "mode") val chargeMode: String?,
    @Json(name = "state") val chargingState: String?,
    @Json(name = "soc") val stateOfChargeInPercent: String?,
    @Json(name = "chargedRange") val cruisingRangeInKm: String?,
    @Json(name = "timeToFinish") val remainingChargingTimeInMinutes: String?,
) : AsyncEventDataDto
