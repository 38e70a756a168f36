/*
 * Turns air conditioning at unlock on or off for one vehicle: each invoke loads the first
 * AirConditioningApi from the repository's provider and sends the flag.
 */
package app.airconditioning

import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningAtUnlockSettingsDto
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi

internal class SetAirConditioningAtUnlockCall(
    private val client: AirConditioningRepository,
    private val vin: String,
    private val enabled: Boolean,
) {

    suspend operator fun invoke() =
        client.apiProvider.loadFirst<AirConditioningApi>()
            .setAirConditioningAtUnlock(vin, AirConditioningAtUnlockSettingsDto(enabled))
}
