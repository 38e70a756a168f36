/*
 * Builds a start request for one vin from a BelroZo configuration and sends it with the spin to
 * startBelroZo. The request shape depends on config.generation. Classic adds a start mode, Octavia
 * sends only the spin and duration, and Baseline adds a target temperature. Every branch sends the
 * duration in whole seconds.
 */
package belrozo

import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningTargetTemperatureDto
import cz.prinenix.api.bff_air_conditioning.v2.StartBelroZoConfigurationDto
import heating.BelroZo
import heating.ClimateMode
import heating.BelroZoStartMode
import app.measure.TemperatureUnit
import kotlin.time.DurationUnit

internal class StartBelroZoAction(
    private val repository: ServiceBundle,
    private val vin: String,
    private val config: BelroZo,
    private val spin: String,
) {
    suspend fun execute(): Any? {
        val api = repository.mapper.loadNext<AirConditioningApi>()

        val configurationDto = when (config.generation) {
            // The duration becomes whole seconds and is then narrowed to Int. For example, 15
            // minutes gives 900.
            ClimateMode.Classic -> StartBelroZoConfigurationDto(
                spin = spin,
                durationInSeconds = config.duration.toLong(DurationUnit.SECONDS).toInt(),
                startMode = when (requireNotNull(config.startMode)) {
                    // Unsupported and Invalid are both sent as HEATING, so only Ventilation
                    // selects ventilation.
                    BelroZoStartMode.Unsupported -> StartBelroZoConfigurationDto.StartMode.HEATING
                    BelroZoStartMode.Invalid -> StartBelroZoConfigurationDto.StartMode.HEATING
                    BelroZoStartMode.Heating -> StartBelroZoConfigurationDto.StartMode.HEATING
                    BelroZoStartMode.Ventilation -> StartBelroZoConfigurationDto.StartMode.VENTILATION
                },
            )
            // Octavia sends neither a start mode nor a target temperature.
            ClimateMode.Octavia -> StartBelroZoConfigurationDto(
                spin = spin,
                durationInSeconds = config.duration.toLong(DurationUnit.SECONDS).toInt(),
            )
            ClimateMode.Baseline -> StartBelroZoConfigurationDto(
                spin = spin,
                durationInSeconds = config.duration.toLong(DurationUnit.SECONDS).toInt(),
                targetTemperature = requireNotNull(config.targetTemperature).run {
                     // Baseline needs a target temperature, and requireNotNull throws when it is
                     // missing. The value passes through unchanged and only the unit is mapped.
                     when (unit) {
                        TemperatureUnit.Celsius -> {
                            AirConditioningTargetTemperatureDto(
                                temperatureValue = value,
                                unitInCar = AirConditioningTargetTemperatureDto.UnitInCar.CELSIUS,
                            )
                        }
                        TemperatureUnit.Fahrenheit -> {
                            AirConditioningTargetTemperatureDto(
                                temperatureValue = value,
                                unitInCar = AirConditioningTargetTemperatureDto.UnitInCar.FAHRENHEIT,
                            )
                        }
                    }
                }
            )
        }

        return api.startBelroZo(vin, configurationDto)
    }
}
