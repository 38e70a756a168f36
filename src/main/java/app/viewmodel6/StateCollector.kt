/*
 * Converts values from several flows into ScreenViewModel updates, each made by copying the
 * current state and passing the copy to setState. The kind, fixed at construction, decides how an
 * emitted value is cast and which fields change, so a value of an unexpected type throws
 * ClassCastException.
 */
package app.viewmodel6

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.trip.stats.FuelCostInterval
import app.trip.stats.StatusType
import app.trip.stats.TripStatisticsFuelCosts
import app.ui9.formatIntervalDate
import app.ui9.formatIntervalRange
import app.ui9.formatRoundedPrice
import kotlinx.coroutines.flow.FlowCollector

// kind 0 updates the statistics interval label, 1 the fuel costs, anything else the refresh flag.
class StateCollector(
    private val viewModel: ScreenViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Any kind other than 0 or 1 sets isRefreshing to true only when the value is the Loading
     * object, so results, errors and null all clear it.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A null interval leaves the state untouched. Range formatting is used when no index
            // is selected, and single-date formatting is used otherwise.
            0 -> (value as FuelCostInterval?)?.let { interval ->
                viewModel.setState(
                    viewModel.state.copy(
                        statisticsInterval = if (interval.selectedIndex == null) {
                            formatIntervalRange(interval.startDate, interval.interval)
                        } else {
                            formatIntervalDate(interval.startDate, interval.interval)
                        },
                    ),
                )
            }

            // ErrorResult clears every cost. On success the map always holds the keys Fuel,
            // Electricity and Cng; for example, when only fuelCost is set, Electricity and Cng map
            // to null.
            1 -> viewModel.setState(
                when (val result = value as UiEvent<*>) {
                    is ErrorResult -> viewModel.state.copy(
                        isStatisticsLoading = false,
                        fuelCosts = emptyMap(),
                    )

                    // The previous fuelCosts are kept here, so the old values stay visible while
                    // the statistics reload.
                    Loading -> viewModel.state.copy(isStatisticsLoading = true)
                    is SuccessResult<*> -> viewModel.state.copy(
                        isStatisticsLoading = false,
                        fuelCosts = mapOf(
                            StatusType.Fuel to (result.value as TripStatisticsFuelCosts?)?.fuelCost,
                            StatusType.Electricity to (result.value as TripStatisticsFuelCosts?)?.electricityCost,
                            StatusType.Cng to (result.value as TripStatisticsFuelCosts?)?.cngCost,
                        ).mapValues { (fuelType, cost) ->
                            cost?.let { item ->
                                formatRoundedPrice(
                                    cost = item.cost,
                                    currency = item.costCurrency,
                                )
                            }
                        },
                    )
                },
            )

            else -> viewModel.setState(
                viewModel.state.copy(isRefreshing = value == Loading),
            )
        }
    }
}
