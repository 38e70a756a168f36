/*
 * Starts a fueling session by taking a FuelingApi from settings.logger.loadNext() on each call. It
 * sends a FuelingSessionRequestDto filled field by field from the stored StartSessionRequest.
 */
package app.velmetro.prefs

import cz.prinenix.api.bff_fueling.v2.FuelingApi
import cz.prinenix.api.bff_fueling.v2.FuelingSessionRequestDto
import cz.prinenix.api.bff_fueling.v2.GasStationFuelDto
import fueling2.StartSessionRequest

class StartFuelingSessionLoader(
    private val settings: Settings2,
    private val request: StartSessionRequest,
) {

    suspend operator fun invoke() = run {
        val api = settings.logger.loadNext() as FuelingApi

        api.startFuelingSession(
            FuelingSessionRequestDto(
                locationId = request.locationId,
                pumpId = request.pumpId,
                paymentType = request.paymentType,
                countryCode = request.countryCode,
                currencyCode = request.currencyCode,
                fuel = request.fuel?.let {
                    // A null fuel stays null in the DTO. Otherwise its id, name, group and
                    // pricePerUnit fill a new GasStationFuelDto.
                    GasStationFuelDto(
                        id = it.id,
                        name = it.name,
                        group = it.group,
                        pricePerUnit = it.pricePerUnit
                    )
                },
                licensePlate = request.licensePlate,
                vehicleId = request.vehicleId,
                vin = request.vin
            )
        )
    }
}
