/*
 * Drives a StatisticsViewModel from the trip statistics capability, whose flow is merged with sync
 * state so that each result switches the state. An error resets filters to their defaults and
 * starts the paywall action, and Loading sets the loading flag. A success starts a child coroutine
 * that combines intervals, statistics and repository state through LoadStatisticsAction. The
 * function suspends until every child of its coroutineScope ends.
 */
package app.viewmodel6

import androidx.lifecycle.viewModelScope
import app.charging10.TripStatisticsRepository
import app.flow15.PickIntervalAction
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.theme.ResourceUtils
import app.ui10.CapabilityFlowMerger
import app.ui9.withDefaultFilters
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal suspend fun StatisticsViewModel.tripStatisticsLoader2() {
    coroutineScope {
        val flow = ResourceUtils.collectCapabilityFlow(
                analytics.flow(),
                CapabilityId.TripStatistics,
                RefreshStateCoroutine(this@tripStatisticsLoader2)
        )
        CapabilityFlowMerger.flowFor(flow, CapabilityId.TripStatistics, SyncStateCoroutine(this@tripStatisticsLoader2))
                .collectLatest {
                    when (it) {
                        is ErrorResult -> {
                            val updated = withDefaultFilters((getState() as StatisticsState), stringResources)
                            // The paywall action runs in viewModelScope, so it is not tied to this
                            // coroutineScope. The default-filter state is computed before it
                            // launches and set right after.
                            viewModelScope.launch(block = LaunchPaywallAction(this@tripStatisticsLoader2, it))
                            setState(updated)
                        }
                        Loading -> setState((getState() as StatisticsState).copy(isLoading = true))
                        is SuccessResult<*> -> {
                            launch {
                                val intervals = getIntervals.flow()
                                val statistics = this@tripStatisticsLoader2.getStatistics.flow()
                                // collect() with no action only drives the combined flow, so
                                // LoadStatisticsAction does its work as a side effect on each
                                // combination. Before each repository state reaches it,
                                // PickIntervalAction runs with the current offset.
                                combine(
                                    intervals,
                                    statistics,
                                    (getUnits.repository as TripStatisticsRepository).state
                                        // The period shown (the chart's pager's offset) is read at each step
                                        .onEach { PickIntervalAction(getUnits, (getState() as StatisticsState).selectedOffset).invoke() },
                                    LoadStatisticsAction(this@tripStatisticsLoader2),
                                ).collect()
                            }
                        }
                    }
                }
    }
}
