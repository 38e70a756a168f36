/*
 * Turns the backend's air-conditioning DTO into the app's AirConditioningStatus model in a single
 * pass. The DTO state enum maps one to one. String fields such as steering wheel position, heater
 * source, charger connection and error type are matched against fixed literals, and anything
 * unrecognised becomes an Unknown value or, for the charger, null. Optional nested parts are read
 * with safe calls, so a missing window-heating side becomes Unsupported and missing seat flags
 * stay null.
 */
package app.airconditioning

import app.climate6.AirConditioningError
import app.climate6.AirConditioningErrorType
import app.climate6.AirConditioningState
import app.climate6.AirConditioningStatus
import app.climate6.ChargerConnectionState
import app.climate6.HeaterSource
import app.climate6.KeyStatus
import app.climate6.RunningRequest
import app.climate6.SeatHeating
import app.climate6.SteeringWheelPosition
import app.climate6.WindowHeatingState
import app.climate6.WindowHeatingState2
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningDto
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningStateDto
import timer.toTimerSchedule

/**
 * Holds no fields of its own; each toModel call builds a fresh AirConditioningStatus from its
 * argument.
 */
object AirConditioningStatusMapper {
    /**
     * Builds every field directly from dto. The charger state is uppercased before matching, so
     * "connected" maps to Connected. The other string matches are case-sensitive, so "left" gives
     * SteeringWheelPosition.Unknown. A heater source of "AUTOMATIC" maps to Fuel and "ELECTRIC"
     * maps to Battery. Null errors or running requests give empty lists, error descriptions are
     * copied unchanged, and timers are mapped without a null fallback.
     */
    fun toModel(dto: AirConditioningDto): AirConditioningStatus {
        return AirConditioningStatus(
            state = when (dto.state) {
                // Used as an expression, this when must cover every AirConditioningStateDto
                // constant, so a new backend state stops compilation until it is mapped here.
                AirConditioningStateDto.OFF -> AirConditioningState.Off
                AirConditioningStateDto.COOLING -> AirConditioningState.Cooling
                AirConditioningStateDto.HEATING -> AirConditioningState.Heating
                AirConditioningStateDto.HEATING_AUXILIARY -> AirConditioningState.HeatingAuxiliary
                AirConditioningStateDto.VENTILATION -> AirConditioningState.Ventilation
                AirConditioningStateDto.COMPLETED -> AirConditioningState.Completed
                AirConditioningStateDto.INVALID -> AirConditioningState.Invalid
                AirConditioningStateDto.UNSUPPORTED -> AirConditioningState.Unsupported
            },
            windowHeating = WindowHeatingState(
                dto.windowHeatingState?.front?.let { parseStatus(it) } ?: WindowHeatingState2.Unsupported,
                dto.windowHeatingState?.rear?.let { parseStatus(it) } ?: WindowHeatingState2.Unsupported
            ),
            windowHeatingEnabled = dto.windowHeatingEnabled,
            targetTemperatureAt = dto.estimatedDateTimeToReachTargetTemperature,
            targetTemperature = dto.targetTemperature?.let { toTemperature(it) },
            airConditioningWithoutExternalPower = dto.airConditioningWithoutExternalPower,
            airConditioningAtUnlock = dto.airConditioningAtUnlock,
            steeringWheelPosition = when (dto.steeringWheelPosition) {
                "LEFT" -> SteeringWheelPosition.Left
                "RIGHT" -> SteeringWheelPosition.Right
                else -> SteeringWheelPosition.Unknown
            },
            seatHeating = SeatHeating(
                frontLeft = dto.seatHeatingActivated?.frontLeft,
                frontRight = dto.seatHeatingActivated?.frontRight,
                rearLeft = dto.seatHeatingActivated?.rearLeft,
                rearRight = dto.seatHeatingActivated?.rearRight,
            ),
            heaterSource = when (dto.heaterSource) {
                "AUTOMATIC" -> HeaterSource.Fuel
                "ELECTRIC" -> HeaterSource.Battery
                else -> HeaterSource.Unknown
            },
            chargerConnectionState = when (dto.chargerConnectionState?.uppercase()) {
                "CONNECTED" -> ChargerConnectionState.Connected
                "DISCONNECTED" -> ChargerConnectionState.Disconnected
                else -> null
            },
            errors = dto.errors.orEmpty().map { error ->
                AirConditioningError(
                    type = when (error.type) {
                        "INSUFFICIENT_BATTERY_LEVEL" -> AirConditioningErrorType.InsufficientBatteryLevel
                        "EXACTLY_TWO_TIMERS_REQUIRED" -> AirConditioningErrorType.ExactlyTwoTimersRequired
                        "UNAVAILABLE_VEHICLE_INFORMATION" -> AirConditioningErrorType.UnavailableVehicleInformation
                        "VEHICLE_IN_DEEP_SLEEP" -> AirConditioningErrorType.VehicleInDeepSleep
                        "CAPABILITY_DISABLED_BY_USER" -> AirConditioningErrorType.CapabilityDisabledByUser
                        "NUMBER_OF_OPERATIONS_EXHAUSTED" -> AirConditioningErrorType.NumberOfOperationsExhausted
                        "UNPROCESSABLE_REQUEST" -> AirConditioningErrorType.UnprocessableRequest
                        else -> AirConditioningErrorType.Unknown
                    },
                    description = error.description
                )
            },
            timers = dto.timers.map { it.toTimerSchedule() },
            runningRequests = dto.runningRequests.orEmpty().map {
                // Each running request keeps its value as sent; its target temperature is
                // converted with toTemperature only when present and is null otherwise.
                RunningRequest(
                    value = it.value,
                    targetTemperature = it.targetTemperature?.let { toTemperature(it) }
                )
            },
            carCapturedTimestamp = dto.carCapturedTimestamp
        )
    }
}

/**
 * The state of one heated window as the backend sends it (ON, OFF, INVALID, UNSUPPORTED).
 */
private fun parseStatus(status: String): KeyStatus = Throwables.toWindowHeatingState(status)
