/*
 * Turns window heating on or off for one vehicle: each invoke loads the first AirConditioningApi
 * and sends the flag in a WindowHeatingSettingsDto.
 */
package app.airconditioning

import cz.prinenix.api.bff_air_conditioning.v2.WindowHeatingSettingsDto
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi

internal class SetAirConditioningWindowHeatingCall(
    private val client: AirConditioningRepository,
    private val vin: String,
    private val enabled: Boolean,
) {

    suspend operator fun invoke() =
        client.apiProvider.loadFirst<AirConditioningApi>()
            .setAirConditioningWindowsHeating(vin, WindowHeatingSettingsDto(enabled))
}
