/*
 * Holds one fuel price together with its preformatted price and date strings.
 */
package app.viewmodel6

import app.trip.stats.FuelPrice

data class FuelPriceRow(
    val fuelPrice: FuelPrice,
    val priceText: String,
    val dateText: String,
)
