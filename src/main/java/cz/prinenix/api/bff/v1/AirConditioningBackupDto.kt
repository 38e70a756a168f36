/*
 * Holds a backed-up set of air-conditioning settings as a Moshi-mapped JSON object, nesting
 * further backup DTOs for target temperature, seat heating and timers.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * All five properties are nullable and default to null, so any subset of the keys may be absent.
 */
data class AirConditioningBackupDto(
	@Json(name = "targetTemperature")
	val targetTemperature: AirConditioningTargetTemperatureBackupDto? = null,
	@Json(name = "airConditioningAtUnlock")
	val airConditioningAtUnlock: kotlin.Boolean? = null,
	@Json(name = "windowHeatingEnabled")
	val windowHeatingEnabled: kotlin.Boolean? = null,
	@Json(name = "seatHeatingBackup")
	val seatHeatingBackup: SeatHeatingBackupDto? = null,
	@Json(name = "airConditioningTimersBackup")
	val airConditioningTimersBackup: AirConditioningTimersBackupDto? = null
)
