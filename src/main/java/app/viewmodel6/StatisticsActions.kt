package app.viewmodel6

import androidx.lifecycle.viewModelScope
import app.flow15.FuelTypeSelection
import app.flow15.PickIntervalAction
import app.flow3.SuccessResult
import app.trip.stats.TripStatistics
import app.trip.stats.TripStatisticsDataType
import app.trip.stats.TripStatisticsFilter
import app.trip.stats.TripStatisticsInterval
import app.trip.stats.TripStatisticsOverview
import app.trip.stats.TripStatisticsRange
import app.trip.stats.VehicleType
import app.ui9.withStatisticValues
import kotlinx.coroutines.launch

/*
 * The trip statistics detail's actions (app.ui9 TripStatisticsComposables3's screen binds them), which the view model
 * does not declare: each works through the use cases the view model holds.
 */

/** A filter chip picked: stored as the selected filter ([StatisticsViewModel.applyFilter]). */
fun StatisticsViewModel.onFilterSelect(filter: TripStatisticsFilter) = applyFilter(filter)

/**
 * A period tab picked: its newest period is shown (offset 0, no column selected, the chart's pager turned back to it);
 * the interval is stored as the selected one (the interval saver), then that period is loaded (the loader's interval
 * step).
 */
fun StatisticsViewModel.onIntervalSelect(interval: TripStatisticsInterval) {
    setState(getState().copy(selectedOffset = 0, selectedColumnIndex = null, doResetScrollPosition = true))
    viewModelScope.launch {
        getSubscriptionState.invoke(interval)
        PickIntervalAction(getUnits, 0).invoke()
    }
}

/** Pull to refresh: the period shown is loaded afresh; an older refresh still running is cancelled first. */
fun StatisticsViewModel.onRefresh() {
    job?.cancel()
    setState(getState().copy(isRefreshing = true))
    job = viewModelScope.launch { PickIntervalAction(getUnits, getState().selectedOffset).invoke() }
}

/**
 * An overview row tapped: the costs' row (the first, with the chevron) opens the fuel prices for the shown
 * statistics' vehicle type and selected column (the view model's PricesSupplier); the other rows open nothing.
 */
fun StatisticsViewModel.onOverviewSelect(item: TripStatisticsOverview) {
    val costs = listOf(
        TripStatisticsDataType.FuelChargingCosts, TripStatisticsDataType.CngFuelCosts,
        TripStatisticsDataType.FuelCosts, TripStatisticsDataType.ChargingCosts,
    )
    if (item.type !in costs) return
    val state = getState()
    val shown = state.tripStatistics[TripStatisticsRange(state.selectedInterval.type, state.selectedOffset)]
    val vehicleType = ((shown as? SuccessResult<*>)?.value as? TripStatistics)?.vehicleType ?: VehicleType.Unspecified
    getViewMode.applyPrices(FuelTypeSelection(vehicleType, state.selectedColumnIndex))
}

/**
 * The chart's pager turned to the period [offset] periods before the newest (or back to the newest after a period tab
 * picked): that period is shown, no column selected, and loaded; the pager's reset is done.
 */
fun StatisticsViewModel.onOffsetChanged(offset: Int) {
    val state = getState()
    if (offset == state.selectedOffset) {
        if (state.doResetScrollPosition) setState(state.copy(doResetScrollPosition = false))
        return
    }
    setState(state.copy(selectedOffset = offset, selectedColumnIndex = null, doResetScrollPosition = false)
        .withStatisticValues(stringResources))
    viewModelScope.launch { PickIntervalAction(getUnits, offset).invoke() }
}

/** A chart column tapped: the overview shows that day's (a year's: that month's) values. */
fun StatisticsViewModel.onChartColumnSelect(index: Int) {
    setState(getState().copy(selectedColumnIndex = index).withStatisticValues(stringResources))
}
