/*
 * Turns a filter result into the next ChartState of a LocationViewModel and stores it with
 * setState. An error draws a chart of zero bars from all-zero statistics. A success derives bar
 * values, axis labels, an average, a unit, a period label, cost labels and a legend from the
 * TripStatistics. Null or Loading only raises the loading flag. Every branch copies the current
 * state, which must be a ChartState, so fields a branch does not set keep their previous values.
 */
package app.viewmodel6

import app.R
import androidx.appcompat.app.AppCompatDelegate
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.measure.ElectricConsumption
import app.measure.FuelConsumption
import app.measure.GasConsumption
import app.screens2.convertDistance
import app.screens2.roundConsumption
import app.screens2.roundDistance
import app.screens2.roundSpeed
import app.trip.stats.StatusType
import app.trip.stats.TripStatistics
import app.trip.stats.TripStatisticsDataType
import app.trip.stats.TripStatisticsFuelCosts
import app.trip.stats.TripStatisticsIntervalType
import app.trip.stats.VehicleType
import app.ui9.ConfiguratorCardUi
import app.ui9.ErrorBanner
import app.ui9.FuelPriceFormatter
import app.dashboard2.ChartData
import intervals.IntervalLabels
import java.math.RoundingMode
import java.util.Locale

internal suspend fun LocationViewModel.chartStateUpdater(
    isEmpty: Boolean,
    interval: TripStatisticsIntervalType,
    rowIndex: Int,
    filterState: UiEvent<TripStatistics?>,
    selectedDataType: TripStatisticsDataType,
    selectedIndex: Int?
) {
    // Assigned exactly once in each branch of the exhaustive when below and stored once at the
    // end.
    val updated: ChartState
    val unit = locator.getUnitOrDefault()

    // With isEmpty true nothing is computed and setState is never called, so the previous state
    // stays as it was.
    if (isEmpty) return

    when (filterState) {
        is ErrorResult -> {
            // Zero-valued statistics used to render an empty chart
            val emptyStatistics = TripStatistics(
                null,
                0.0,
                0,
                0.0,
                0,
                FuelConsumption(0.0),
                ElectricConsumption(0.0),
                GasConsumption(0.0),
                0.0,
                VehicleType.Unspecified,
                emptyList()
            )
            // The header keeps the titles ErrorBanner produces for zero statistics, but each title
            // shows only the data points label with an empty value, and the single secondary item
            // is that same label.
            updated = (state as ChartState).copy(
                headerData =
                    ErrorBanner.mainItemsFor(
                        context = search,
                        unit = unit,
                        statistics = emptyStatistics,
                        selectedIndex = null,
                        selectedDataType = selectedDataType
                    ).run {
                        val stats = map { MainItem(
                            it.title, listOf(Pair(
                                search.getString(R.string.data_points), "")))}
                        ChartHeader(stats,
                        listOf(
                            SecondaryItem(
                                search.getString(
                                    R.string.data_points
                                ), false
                            )
                        )
                    )},
                chartData = ErrorBanner.axisMaxFor(
                    ConfiguratorCardUi.maxValue(emptyStatistics, selectedDataType, unit).toDouble()
                )
                    .let { max ->
                        val axisLabels = listOf(max, max / 2, 0).map { it.toString() }
                        // One zero bar per period of the interval: 7 for a week, 30 for a month
                        // and 12 for a year, each later wrapped in a one-element list, the same
                        // list-of-lists shape as the success values.
                        val values = when (interval) {
                            TripStatisticsIntervalType.WEEK -> MutableList(7) { 0 }
                            TripStatisticsIntervalType.MONTH -> MutableList(30) { 0 }
                            TripStatisticsIntervalType.YEAR -> MutableList(12) { 0 }
                        }
                        // Labels are built for zero bars because the empty statistics carry no
                        // detailed entries, and the average argument is null.
                        ChartData(
                            labels = IntervalLabels.labels(
                                interval,
                                AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault(),
                                numberOfBars = emptyStatistics.detailedStatistics.size
                            ),
                            yAxisLabels = axisLabels,
                            yAxisMax = max,
                            null,
                            values = values.map { listOf(it) },
                            columnHeight = IntervalLabels.columnWidth(interval)
                        )
                    },
                unit = ConfiguratorCardUi.unitSymbol(
                    statistics = emptyStatistics,
                    context = search,
                    selectedDataType = selectedDataType,
                    unit = unit
                ) ?: "",
                isLoading = false
            )
        }

        is SuccessResult<*> -> {
            // The success payload is cast without a check, so a SuccessResult carrying anything
            // other than TripStatistics throws ClassCastException.
            val statistics = filterState.value as TripStatistics
            val values = ConfiguratorCardUi.valuesByDataType(
                statistics,
                selectedDataType,
                unit
            )
            val maxValue = ConfiguratorCardUi.maxValue(statistics, selectedDataType, unit).toDouble()
            // The average is picked per data type and rounded the same way as that type's values,
            // and the cost types have none. The takeIf turns it into null when it is zero,
            // negative or above the largest value: an average of 12.0 against a maximum of 10.0
            // becomes null.
            val overallAverage = when (selectedDataType) {
                TripStatisticsDataType.GasConsumption -> statistics.overallAverageGasConsumption?.kgPer100km?.let {
                    GasConsumption.roundToTenth(
                        it
                    )
                }
                TripStatisticsDataType.FuelConsumption ->
                    statistics.overallAverageFuelConsumption?.litPer100km?.let {
                        roundConsumption(
                            it,
                            unit
                        )
                    }
                TripStatisticsDataType.ElectricConsumption ->
                    statistics.overallAverageElectricConsumption?.kWhPer100km
                        ?.roundDistance(unit)
                TripStatisticsDataType.FuelCosts -> null
                TripStatisticsDataType.ChargingCosts -> null
                TripStatisticsDataType.CngFuelCosts -> null
                TripStatisticsDataType.FuelChargingCosts -> null
                TripStatisticsDataType.Distance -> statistics.overallAverageMileage.convertDistance(
                    unit,
                    roundingMode = RoundingMode.HALF_UP
                )
                TripStatisticsDataType.Speed ->
                    statistics.overallAverageSpeed.roundSpeed(unit)
                TripStatisticsDataType.TravellingTime -> statistics.overallAverageTravelTimeInMin
            }?.toDouble()?.takeIf { it > 0.0 && it <= maxValue }
            // Travelling times above one hour are shown in hours
            val timeDivisor = 60.0
            // Only travelling time switches units, and only when its largest value exceeds 60
            // minutes. Then the maximum, the average and every bar are divided by 60, so a 150 min
            // maximum and a 90 min average become 2.5 and 1.5, and the unit becomes the short
            // hours label.
            val useMinutes = TripStatisticsDataType.TravellingTime == selectedDataType && maxValue > timeDivisor
            val displayMaxValue = if (useMinutes) maxValue / timeDivisor else maxValue
            val displayOverallAverage = if (useMinutes) overallAverage?.div(timeDivisor) else overallAverage
            val displayValues = if (useMinutes) values.map { list -> list.map { it.toDouble() / timeDivisor } } else values
            // The axis labels are the axis maximum, its half and zero, in that order, so the axis
            // follows the converted values rather than the raw ones.
            val axisMaxValue = ErrorBanner.axisMaxFor(displayMaxValue)
            val displayAxisLabels = listOf(axisMaxValue, axisMaxValue / 2, 0).map { it.toString() }
            val displayUnit = if (useMinutes) {
                search.getString(R.string.units_hours_short)
            } else {
                ConfiguratorCardUi.unitSymbol(
                    statistics = statistics,
                    context = search,
                    selectedDataType = selectedDataType,
                    unit = unit
                ) ?: ""
            }
            val detailedStatistics = statistics.detailedStatistics
            // With a selected bar, that entry's date names the period, and an index outside
            // detailedStatistics gives null, which later becomes an empty label. Without a
            // selection the last entry's date is used, and an empty list also yields null.
            val periodLabel = if (selectedIndex != null) {
                detailedStatistics.getOrNull(selectedIndex)?.date?.toLocalDate()
                    ?.let { ErrorBanner.selectedPeriodLabel(it, interval) }
            } else {
                detailedStatistics.lastOrNull()?.date?.toLocalDate()
                    ?.let { ErrorBanner.latestPeriodLabel(it, interval) }
            }
            // Costs follow the same choice: the selected period's costs, or the overall costs when
            // nothing is selected.
            val fuelCosts: TripStatisticsFuelCosts? = if (selectedIndex != null) {
                detailedStatistics.getOrNull(selectedIndex)?.fuelCosts
            } else {
                statistics.overallFuelCosts
            }
            // Cost labels are listed in the same order as the legend entries built below: fuel
            // before electricity, and CNG before fuel. filterNotNull drops any missing cost, so
            // there can be fewer labels than legend entries. Non-cost types give null and add
            // nothing.
            val costLabels = when (selectedDataType) {
                TripStatisticsDataType.FuelChargingCosts -> listOf(
                    fuelCosts?.fuelCost?.let { FuelPriceFormatter.formatCost(it, unit, StatusType.Fuel) },
                    fuelCosts?.electricityCost?.let { FuelPriceFormatter.formatCost(it, unit, StatusType.Electricity) }
                )
                TripStatisticsDataType.CngFuelCosts -> listOf(
                    fuelCosts?.cngCost?.let { FuelPriceFormatter.formatCost(it, unit, StatusType.Cng) },
                    fuelCosts?.fuelCost?.let { FuelPriceFormatter.formatCost(it, unit, StatusType.Fuel) }
                )
                TripStatisticsDataType.FuelCosts -> listOf(
                    fuelCosts?.fuelCost?.let { FuelPriceFormatter.formatCost(it, unit, StatusType.Fuel) }
                )
                TripStatisticsDataType.ChargingCosts -> listOf(
                    fuelCosts?.electricityCost?.let { FuelPriceFormatter.formatCost(it, unit, StatusType.Electricity) }
                )
                else -> null
            }?.filterNotNull()
            val secondaryItems = ArrayList<SecondaryItem>()
            // The period label is always the first secondary item and is flagged false, and every
            // cost label after it is flagged true.
            secondaryItems.add(SecondaryItem(periodLabel ?: "", false))
            if (costLabels != null) {
                secondaryItems.addAll(costLabels.map { SecondaryItem(it, true) })
            }
            // Only the two mixed cost types get a two-entry legend, and every other type gets an
            // empty list.
            val legendItems = when (selectedDataType) {
                TripStatisticsDataType.FuelChargingCosts -> listOf(
                    LegendItem(search.getString(R.string.legend_fuel)),
                    LegendItem(search.getString(R.string.legend_electricity))
                )
                TripStatisticsDataType.CngFuelCosts -> listOf(
                    LegendItem(search.getString(R.string.legend_cng)),
                    LegendItem(search.getString(R.string.legend_fuel))
                )
                else -> null
            } ?: emptyList()
            // Unlike the error branch, the header here uses the real main items for the selected
            // index, and the bar labels use the number of detailed entries.
            updated = (state as ChartState).copy(
                headerData = ChartHeader(
                    ErrorBanner.mainItemsFor(search, unit, statistics, selectedIndex, selectedDataType),
                    secondaryItems,
                    legendItems
                ),
                chartData = ChartData(
                    IntervalLabels.labels(
                        interval,
                        AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault(),
                        statistics.detailedStatistics.size
                    ),
                    displayAxisLabels,
                    axisMaxValue,
                    displayOverallAverage,
                    displayValues,
                    IntervalLabels.columnWidth(interval)
                ),
                unit = displayUnit,
                isLoading = false
            )
        }
        // Null or Loading only sets isLoading, leaving the previous header, chart data and unit in
        // place.
        null,
        Loading -> {
            updated = (state as ChartState).copy(isLoading = true)
        }
    }
    setState(updated)
}
