/*
 * A suspending call that loads the trip statistics API and asks for the VIN's fuel prices,
 * filtered by the power source name of the given status type.
 */
package app.charging10

import app.theme.powerSourceName
import app.trip.stats.StatusType
import cz.prinenix.api.bff.v1.TripStatisticsApi

internal class FetchFuelPricesCall(
    private val repository: FuelPriceRepository,
    private val vin: String,
    private val priceRequest: StatusType,
) : suspend () -> Any {

    override suspend fun invoke(): Any {
        val api = repository.apiProvider.loadNext() as TripStatisticsApi

        return api.getFuelPrices(vin, priceRequest.powerSourceName)
    }
}
