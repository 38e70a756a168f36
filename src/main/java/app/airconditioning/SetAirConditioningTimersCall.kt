/*
 * Sends the air-conditioning timers for one vehicle as one configuration, with each Timer2
 * converted by toTimerDto, through the first AirConditioningApi loaded on invoke.
 */
package app.airconditioning

import app.timer2.Timer2
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningTimersConfigurationDto
import timer.toTimerDto
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi

internal class SetAirConditioningTimersCall(
    private val client: AirConditioningRepository,
    private val vin: String,
    private val timers: List<Timer2>,
) {

    /**
     * map keeps the list order, and an empty list is still sent as a configuration.
     */
    suspend operator fun invoke() =
        client.apiProvider.loadFirst<AirConditioningApi>()
            .setAirConditioningTimers(vin, AirConditioningTimersConfigurationDto(
                timers.map { it.toTimerDto() }
            ))
}
