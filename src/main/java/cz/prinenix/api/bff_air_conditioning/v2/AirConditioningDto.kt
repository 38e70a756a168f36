/*
 * Carries an air-conditioning status payload between JSON and Kotlin through Moshi, with each
 * property bound by @Json to a JSON key of the same spelling. Only state and timers are non-null
 * and have no default. Every other field is nullable and becomes null when its key is absent, so
 * callers must null-check them before use.
 */
package cz.prinenix.api.bff_air_conditioning.v2

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * Fields such as steeringWheelPosition, chargerConnectionState, chargerLockState and heaterSource
 * are plain strings and take any text, whereas state is read through the AirConditioningStateDto
 * enum; the empty class body adds no members.
 */
data class AirConditioningDto(
    @Json(name = "state")
    val state: AirConditioningStateDto,
    @Json(name = "timers")
    val timers: List<TimerDto>,
    @Json(name = "estimatedDateTimeToReachTargetTemperature")
    val estimatedDateTimeToReachTargetTemperature: OffsetDateTime? = null,
    @Json(name = "runningRequests")
    val runningRequests: List<RunningRequestDto>? = null,
    @Json(name = "targetTemperature")
    val targetTemperature: AirConditioningTargetTemperatureDto? = null,
    @Json(name = "airConditioningWithoutExternalPower")
    val airConditioningWithoutExternalPower: Boolean? = null,
    @Json(name = "airConditioningAtUnlock")
    val airConditioningAtUnlock: Boolean? = null,
    @Json(name = "windowHeatingEnabled")
    val windowHeatingEnabled: Boolean? = null,
    @Json(name = "steeringWheelPosition")
    val steeringWheelPosition: String? = null,
    @Json(name = "seatHeatingActivated")
    val seatHeatingActivated: SeatHeatingSettingsDto? = null,
    @Json(name = "chargerConnectionState")
    val chargerConnectionState: String? = null,
    @Json(name = "chargerLockState")
    val chargerLockState: String? = null,
    @Json(name = "windowHeatingState")
    val windowHeatingState: AirConditioningWindowHeatingStateDto? = null,
    @Json(name = "heaterSource")
    val heaterSource: String? = null,
    @Json(name = "carCapturedTimestamp")
    val carCapturedTimestamp: OffsetDateTime? = null,
    @Json(name = "errors")
    val errors: List<ErrorDto>? = null,
) {
}
