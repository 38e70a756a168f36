package app.airconditioning

import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningTargetTemperatureDto
import app.measure.ClimateStatus
import app.measure.TemperatureUnit

/**
 * Exhaustive over TemperatureUnit, so adding a unit forces a new mapping here.
 */
fun ClimateStatus.toTemperatureDto(): AirConditioningTargetTemperatureDto {
    val unitDto =
        when (unit) {
            TemperatureUnit.Celsius -> AirConditioningTargetTemperatureDto.UnitInCar.CELSIUS
            TemperatureUnit.Fahrenheit -> AirConditioningTargetTemperatureDto.UnitInCar.FAHRENHEIT
        }

    return AirConditioningTargetTemperatureDto(
        temperatureValue = value,
        unitInCar = unitDto,
    )
}

/**
 * Returns null for UNKNOWN, so callers must handle an unknown unit instead of guessing Celsius.
 * Value is passed through unchanged, e.g. 22.5 CELSIUS becomes 22.5 Celsius.
 */
fun AirConditioningTargetTemperatureDto.toTemperature(): ClimateStatus? =
    when (unitInCar) {
        AirConditioningTargetTemperatureDto.UnitInCar.CELSIUS ->
            ClimateStatus(
                value = temperatureValue,
                unit = TemperatureUnit.Celsius,
            )

        AirConditioningTargetTemperatureDto.UnitInCar.FAHRENHEIT ->
            ClimateStatus(
                value = temperatureValue,
                unit = TemperatureUnit.Fahrenheit,
            )

        AirConditioningTargetTemperatureDto.UnitInCar.UNKNOWN -> null
    }

/** [toTemperature] in the call form that the status mapper uses. */
@JvmName("temperatureOf")
fun toTemperature(dto: AirConditioningTargetTemperatureDto): ClimateStatus? = dto.toTemperature()

/** [toTemperatureDto] in the call form that the target temperature call uses. */
@JvmName("temperatureDtoOf")
fun toTemperatureDto(temperature: ClimateStatus): AirConditioningTargetTemperatureDto = temperature.toTemperatureDto()
