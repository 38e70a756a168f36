/*
 * Cost breakdown with an overall total and currency plus separate fuel, CNG and electricity
 * details, every field nullable and defaulting to null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class FuelCostDto(
    @Json(name = "totalCost")
    val totalCost: Double? = null,
    @Json(name = "totalCostCurrency")
    val totalCostCurrency: String? = null,
    @Json(name = "fuelCost")
    val fuelCost: CostDetailsDto? = null,
    @Json(name = "cngCost")
    val cngCost: CostDetailsDto? = null,
    @Json(name = "electricityCost")
    val electricityCost: CostDetailsDto? = null,
)
