package app.viewmodel6

import app.flow3.Result
import app.license.SubscriptionLicenseState
import app.measure.UnitsType
import app.state5.Listener
import app.settings8.ViewMode
import app.trip.stats.TripStatisticsInterval
import app.trip.stats.TripStatisticsIntervalType
import app.trip.stats.TripStatisticsRange
import app.trip.stats.TripStatisticsOverview

/**
 * Screen state for trip statistics; derived flags below are computed once per instance, so they
 * follow every copy made through setState.
 */
data class StatisticsState(
    val subscriptionLicenseState: SubscriptionLicenseState,
    val tripStatistics: Map<TripStatisticsRange, Result<*>>,
    val unitsType: UnitsType,
    val intervals: List<TripStatisticsInterval>,
    val selectedOffset: Int,
    val selectedColumnIndex: Int?,
    val doResetScrollPosition: Boolean,
    val filters: FilterSet,
    val isRefreshing: Boolean,
    val overviewTitle: String,
    val overview: List<TripStatisticsOverview>,
    val isLoading: Boolean,
    val viewMode: ViewMode
) : Listener {
    /**
     * A pull-to-refresh keeps the content visible, so loading counts only when not refreshing.
     */
    val hasLoadingState: Boolean =
        isLoading && !isRefreshing
    val hasEmptyFilters: Boolean =
        hasLoadingState && filters.values.isEmpty()
    val hasNoIntervals: Boolean =
        hasLoadingState && intervals.isEmpty()
    val isLicensesView: Boolean =
        viewMode == ViewMode.Licenses
    val isViewModeActive: Boolean =
        viewMode.isActive
    /**
     * Falls back to a selected weekly interval when none is marked selected, including when
     * intervals is empty.
     */
    val selectedInterval: TripStatisticsInterval =
        intervals.find { it.isSelected } ?:
        TripStatisticsInterval(TripStatisticsIntervalType.WEEK, true)
}
