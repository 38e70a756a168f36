/*
 * Sets the target temperature for one vehicle: each invoke loads the first AirConditioningApi and
 * sends the ClimateStatus converted by toTemperatureDto.
 */
package app.airconditioning

import app.measure.ClimateStatus
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi

internal class SetAirConditioningTargetTemperatureCall(
    private val client: AirConditioningRepository,
    private val vin: String,
    private val temperature: ClimateStatus,
) {

    suspend operator fun invoke() =
        client.apiProvider.loadFirst<AirConditioningApi>()
            .setAirConditioningTargetTemperature(vin, toTemperatureDto(temperature))
}
