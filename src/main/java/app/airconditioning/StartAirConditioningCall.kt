/*
 * Starts air conditioning for one vehicle with a configuration supplied lazily.
 */
package app.airconditioning

import cz.prinenix.api.bff_air_conditioning.v2.StartAirConditioningConfigurationDto
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi

/**
 * A Lazy value is computed on first access and then kept, so invoking the same call object again
 * sends the same configuration.
 */
internal class StartAirConditioningCall(
    private val client: AirConditioningRepository,
    private val vin: String,
    private val configurationProvider: Lazy<StartAirConditioningConfigurationDto>,
) {

    // The configuration is only resolved once the API is available.
    suspend operator fun invoke() =
        client.apiProvider.loadFirst<AirConditioningApi>()
            .startAirConditioning(vin, configurationProvider.value)
}
