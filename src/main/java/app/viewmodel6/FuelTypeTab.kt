/*
 * Pairs a fuel type with the text label shown on its tab.
 */
package app.viewmodel6

import app.trip.stats.StatusType

data class FuelTypeTab(
    val fuelType: StatusType,
    val text: String,
)
