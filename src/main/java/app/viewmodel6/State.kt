/*
 * Holds the immutable screen state for fuel price tabs, rows, selection and cost statistics, plus
 * three values derived from those fields.
 */
package app.viewmodel6

import app.measure.UnitsType
import app.state5.Listener
import app.trip.stats.FuelPrice
import app.trip.stats.StatusType

data class State(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val unitsType: UnitsType,
    val tabs: List<FuelTypeTab>,
    val dataUnavailable: Boolean,
    val selectedFuelType: StatusType?,
    val title: String,
    val prices: List<FuelPriceRow>,
    val selectedFuelPrice: FuelPrice?,
    val isDeleting: Boolean,
    val statisticsInterval: String?,
    val isStatisticsLoading: Boolean,
    val fuelCosts: Map<StatusType, String?>,
    val costsTitle: String,
    val pricesTitle: String,
    val emptyMessage: String,
) : Listener {
    val hasMultipleTabs = tabs.size > 1
    /**
     * This is null when no fuel type is selected or when fuelCosts has no cost text for that type.
     */
    val selectedFuelCost = selectedFuelType?.let(fuelCosts::get)
    /**
     * Because a Loading event leaves fuelCosts unchanged, a reload with cost text already cached
     * does not show the loading state.
     */
    val costsLoading = isStatisticsLoading && selectedFuelCost == null
}
