/*
 * Converts a network BelroZoDto into the BelroZoStatus domain model one field at a time. The state
 * enum maps one-to-one, the start-mode string is matched by name, seconds become a Duration, the
 * target temperature keeps its value while its unit is mapped, and each timer goes through
 * toTimerSchedule. The estimated time and the captured timestamp pass through unchanged.
 */
package belrozo

import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningBelroZoStateDto
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningTargetTemperatureDto
import cz.prinenix.api.bff_air_conditioning.v2.BelroZoDto
import heating.BelroZoStartMode
import heating.BelroZoState
import heating.BelroZoStatus
import heating.BelroZoStatusError
import app.measure.ClimateStatus
import app.measure.TemperatureUnit
import timer.toTimerSchedule
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal fun toModel(dto: BelroZoDto): BelroZoStatus {
    val state = when (dto.state) {
        AirConditioningBelroZoStateDto.OFF -> BelroZoState.Off
        AirConditioningBelroZoStateDto.PREHEATING -> BelroZoState.Preheating
        AirConditioningBelroZoStateDto.HEATING_AUXILIARY -> BelroZoState.HeatingAuxiliary
        AirConditioningBelroZoStateDto.VENTILATION -> BelroZoState.Ventilation
        AirConditioningBelroZoStateDto.INVALID -> BelroZoState.Invalid
        AirConditioningBelroZoStateDto.UNSUPPORTED -> BelroZoState.Unsupported
    }

    // Uppercasing with Locale.ROOT keeps the match independent of the device locale, so "heating"
    // gives Heating. A null or unrecognised string falls to Invalid.
    val startMode = when (dto.startMode?.uppercase(Locale.ROOT)) {
        "HEATING" -> BelroZoStartMode.Heating
        "VENTILATION" -> BelroZoStartMode.Ventilation
        "UNSUPPORTED" -> BelroZoStartMode.Unsupported
        else -> BelroZoStartMode.Invalid
    }

    // For example, 600 seconds becomes a Duration of 10 minutes.
    val duration = dto.durationInSeconds.toDuration(DurationUnit.SECONDS)

    val estimatedTime = dto.estimatedDateTimeToReachTargetTemperature

    // This is null when the DTO has no target temperature, and also when the unit is neither
    // Celsius nor Fahrenheit.
    val temperature = dto.targetTemperature?.let { temperatureDto ->
        when (temperatureDto.unitInCar) {
            AirConditioningTargetTemperatureDto.UnitInCar.CELSIUS -> {
                ClimateStatus(temperatureDto.temperatureValue, TemperatureUnit.Celsius)
            }
            AirConditioningTargetTemperatureDto.UnitInCar.FAHRENHEIT -> {
                ClimateStatus(temperatureDto.temperatureValue, TemperatureUnit.Fahrenheit)
            }
            else -> null
        }
    }

    // A null error list becomes an empty list, so the model always receives a list.
    val errors = dto.errors.orEmpty().map { error ->
        BelroZoStatusError(
            type = error.type,
            description = error.description,
        )
    }

    val timers = dto.timers.map { timer ->
        timer.toTimerSchedule()
    }

    val capturedTime = dto.carCapturedTimestamp

    return BelroZoStatus(
        estimatedDateTimeToReachTargetTemperature = estimatedTime,
        state = state,
        duration = duration,
        startMode = startMode,
        targetTemperature = temperature,
        errors = errors,
        timers = timers,
        carCapturedTimestamp = capturedTime,
    )
}
