/*
 * Sends the seat-heating flags for one vehicle, loading the first AirConditioningApi on each
 * invoke.
 */
package app.airconditioning

import app.climate6.SeatHeating
import cz.prinenix.api.bff_air_conditioning.v2.SeatHeatingSettingsDto
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi

internal class SetAirConditioningSeatsHeatingCall(
    private val client: AirConditioningRepository,
    private val vin: String,
    private val settings: SeatHeating,
) {

    /**
     * Null seats are sent as false, so a SeatHeating with only frontLeft = true and the rest null
     * switches the other three seats off.
     */
    suspend operator fun invoke() =
        client.apiProvider.loadFirst<AirConditioningApi>()
            .setAirConditioningSeatsHeating(vin, SeatHeatingSettingsDto(
                settings.frontLeft ?: false,
                settings.frontRight ?: false,
                settings.rearLeft ?: false,
                settings.rearRight ?: false,
            ))
}
