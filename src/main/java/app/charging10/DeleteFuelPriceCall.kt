/*
 * A suspending call that loads the trip statistics API and deletes one fuel price, by id, for the
 * given VIN, returning the API's answer as is.
 */
package app.charging10

import cz.prinenix.api.bff.v1.TripStatisticsApi

@Suppress("UNCHECKED_CAST")
internal class DeleteFuelPriceCall(
    private val repository: FuelPriceRepository,
    private val vin: String,
    private val fuelPriceId: String,
) : suspend () -> Any {

    override suspend fun invoke(): Any {
        val api = repository.apiProvider.loadNext() as TripStatisticsApi

        return api.deleteFuelPrice(vin, fuelPriceId)
    }
}
