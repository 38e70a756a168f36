/*
 * A total cost in one currency, split into optional fuel, CNG and electricity details.
 */
package app.trip.stats

import java.math.BigDecimal

data class TripStatisticsFuelCosts(
    val totalCost: BigDecimal,
    val totalCostCurrency: String,
    val fuelCost: Detail?,
    val cngCost: Detail?,
    val electricityCost: Detail?
)
