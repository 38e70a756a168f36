/*
 * Posts one fuel price to the trip statistics API for the vehicle identifier given at
 * construction, converting the FuelPrice into the request DTO. It returns the API call's result
 * untyped.
 */
package app.charging10

import app.theme.getPowerSourceName
import app.trip.stats.FuelPrice
import cz.prinenix.api.bff.v1.FuelPriceRequestDto
import cz.prinenix.api.bff.v1.TripStatisticsApi

class FuelPriceCreator(
    private val tripStatisticsApiProvider: FuelPriceRepository,
    private val likeVin: String,
    private val fuelPrice: FuelPrice
) {
    suspend fun execute(): Any {
        val api: TripStatisticsApi = tripStatisticsApiProvider.apiProvider.loadNext()
        // The price is narrowed to Float and the fuel type becomes its power source name, because
        // those are the types the request DTO takes.
        val request = FuelPriceRequestDto(
            priceCurrency = fuelPrice.currencyCode,
            pricePerUnit = fuelPrice.pricePerUnit.toFloat(),
            fuelType = fuelPrice.fuelType.getPowerSourceName(),
            validFromDate = fuelPrice.date
        )
        return api.createFuelPrice(likeVin, request)
    }
}
