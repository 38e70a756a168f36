/*
 * Sets whether air conditioning may run without external power for one vehicle; each invoke loads
 * the first AirConditioningApi and sends the flag in its settings DTO.
 */
package app.airconditioning

import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningWithoutExternalPowerSettingsDto
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi

internal class SetAirConditioningWithoutExternalPowerCall(
    private val client: AirConditioningRepository,
    private val vin: String,
    private val enabled: Boolean,
) {

    suspend operator fun invoke() =
        client.apiProvider.loadFirst<AirConditioningApi>()
            .setAirConditioningWithoutExternalPower(vin, AirConditioningWithoutExternalPowerSettingsDto(enabled))
}
