/*
 * Merges freshly loaded filters, intervals and per-range statistics into StatisticsState, then
 * checks the statistics for the selected range. The untyped invoke casts its three arguments and
 * forwards them to the typed one. The typed one first stores everything, with the statistic values
 * recomputed, in one setState. It then reads the state again and builds a key from the selected
 * interval type and offset. If that entry is an ErrorResult, it resets the filters to their
 * defaults and hands the error to the navigator.
 */
package app.viewmodel6

import androidx.lifecycle.viewModelScope
import app.flow3.ErrorResult
import app.flow3.Result
import app.trip.stats.TripStatisticsFilter
import app.trip.stats.TripStatisticsInterval
import app.trip.stats.TripStatisticsRange
import app.ui9.withDefaultFilters
import app.ui9.withStatisticValues
import kotlinx.coroutines.launch
import app.action5.ActionEvent

class LoadStatisticsAction(
    private val viewModel: StatisticsViewModel,
) : suspend (Any?, Any?, Any?) -> Unit {

    /**
     * Run as the loader's combine step over the filters, the intervals and the statistics by range (in that order);
     * each must be of the type [invoke] below takes, or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(values: Any?, intervals: Any?, tripStatistics: Any?) = invoke(
        values as List<TripStatisticsFilter>,
        intervals as List<TripStatisticsInterval>,
        tripStatistics as Map<TripStatisticsRange, Result<*>>,
    )


    suspend operator fun invoke(
        values: List<TripStatisticsFilter>,
        intervals: List<TripStatisticsInterval>,
        tripStatistics: Map<TripStatisticsRange, Result<*>>,
    ) {
        val filters = FilterSet(
            values = values,
        )
        val state = viewModel.state
        val units = viewModel.getOverview.getUnitOrDefault()
        viewModel.setState(
            state.copy(
                tripStatistics = tripStatistics,
                unitsType = units,
                intervals = intervals,
                filters = filters,
            ).withStatisticValues(
                stringResource = viewModel.stringResources,
            )
        )
        // Read again instead of reusing state, whose intervals are the ones from before this call,
        // so the selected interval comes from the list just stored.
        val state2 = viewModel.state
        // With WEEK selected at offset 0 the key is TripStatisticsRange(WEEK, 0); a missing entry
        // gives null, which is not an ErrorResult, so nothing more happens.
        val selectedStatistics = tripStatistics[TripStatisticsRange(
            interval = state2.selectedInterval.type,
            offset = state2.selectedOffset,
        )]
        if (selectedStatistics is ErrorResult) {
            viewModel.setState(
                viewModel.state.withDefaultFilters(
                    stringResource = viewModel.stringResources,
                )
            )
            // Launched in its own coroutine, so invoke does not wait for resolve to finish.
            viewModel.viewModelScope.launch {
                viewModel.navigator.resolve(
                    ActionEvent(
                        selectedStatistics,
                    )
                )
            }
        }
    }

}
