/*
 * A suspending call that sends an edited fuel price for a VIN. It loads the trip statistics API
 * and maps the FuelPrice into the request body.
 */
package app.charging10

import app.theme.powerSourceName
import app.trip.stats.FuelPrice
import cz.prinenix.api.bff.v1.FuelPriceRequestDto
import cz.prinenix.api.bff.v1.TripStatisticsApi

internal class EditFuelPriceCall(
    private val repository: FuelPriceRepository,
    private val vin: String,
    private val fuelPriceId: String,
    private val priceUpdate: FuelPrice
) : suspend () -> Any {

    override suspend fun invoke(): Any {
        val api = repository.apiProvider.loadNext() as TripStatisticsApi

        with(priceUpdate) {
            // The price is narrowed to Float, and the fuel type is sent by its power source name.
            val request = FuelPriceRequestDto(
                priceCurrency = currencyCode,
                pricePerUnit = pricePerUnit.toFloat(),
                fuelType = fuelType.powerSourceName,
                validFromDate = date
            )

            // FuelPriceRepository.insertFuelPrice casts this return value to a retrofit2 Response.
            return api.editFuelPrice(vin, fuelPriceId, request)
        }
    }
}
