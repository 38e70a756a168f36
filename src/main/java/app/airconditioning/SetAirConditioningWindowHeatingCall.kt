package app.airconditioning

import cz.prinenix.api.bff_air_conditioning.v2.WindowHeatingSettingsDto

/**
 * Switches window heating on or off for the given VIN with a single flag.
 */
internal class SetAirConditioningWindowHeatingCall(
    private val client: AirConditioningRepository,
    private val vin: String,
    private val enabled: Boolean,
) {

    /**
     * Waits for the first available API instance before sending the flag.
     */
    suspend operator fun invoke() =
        client.apiProvider.loadFirst()
            .setAirConditioningWindowsHeating(vin, WindowHeatingSettingsDto(enabled))
}
