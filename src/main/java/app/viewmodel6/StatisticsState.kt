/*
 * Holds the statistics screen state as an immutable value, plus flags derived from it. The derived
 * properties have initializers, so they are computed once per instance. Because copy builds a new
 * instance, each copy recomputes them from the new fields. The companion copy lets Java callers
 * rebuild a state field by field under a bit mask.
 */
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
     * Loading counts only when not refreshing, so a refresh never raises hasLoadingState or the
     * two flags built on it.
     */
    val hasLoadingState: Boolean =
        isLoading && !isRefreshing
    /**
     * Outside the loading state these stay false even when the filters or intervals are empty.
     */
    val hasEmptyFilters: Boolean =
        hasLoadingState && filters.values.isEmpty()
    val hasNoIntervals: Boolean =
        hasLoadingState && intervals.isEmpty()
    val isLicensesView: Boolean =
        viewMode == ViewMode.Licenses
    val isViewModeActive: Boolean =
        viewMode.isActive
    /**
     * Takes the first interval marked selected; if none is marked, or the list is empty as in the
     * view model's initial state, a selected WEEK interval is used.
     */
    val selectedInterval: TripStatisticsInterval =
        intervals.find { it.isSelected } ?:
        TripStatisticsInterval(TripStatisticsIntervalType.WEEK, true)

    /**
     * For example, mask 8191 has all thirteen bits set and returns a copy of state. Mask 8183
     * clears bit 3, so intervals comes from the argument, and a null there throws at !!. Int and
     * Boolean fields, and the nullable selectedColumnIndex, take the argument as given.
     */
    companion object {
        /**
         * The Java copy form (copy with defaults): a set bit i of [mask] keeps field i of [state]
         * (0 subscriptionLicenseState, 1 tripStatistics, 2 unitsType, 3 intervals, 4 selectedOffset, 5 selectedColumnIndex, 6 doResetScrollPosition, 7 filters, 8 isRefreshing, 9 overviewTitle, 10 overview, 11 isLoading, 12 viewMode); a cleared bit takes the value given.
         */
        @JvmStatic
        fun copy(
            state: StatisticsState,
            subscriptionLicenseState: SubscriptionLicenseState?,
            tripStatistics: Map<TripStatisticsRange, Result<*>>?,
            unitsType: UnitsType?,
            intervals: List<TripStatisticsInterval>?,
            selectedOffset: Int,
            selectedColumnIndex: Int?,
            doResetScrollPosition: Boolean,
            filters: FilterSet?,
            isRefreshing: Boolean,
            overviewTitle: String?,
            overview: List<TripStatisticsOverview>?,
            isLoading: Boolean,
            viewMode: ViewMode?,
            mask: Int,
        ): StatisticsState = StatisticsState(
            subscriptionLicenseState = if (mask and 1 != 0) state.subscriptionLicenseState else subscriptionLicenseState!!,
            tripStatistics = if (mask and 2 != 0) state.tripStatistics else tripStatistics!!,
            unitsType = if (mask and 4 != 0) state.unitsType else unitsType!!,
            intervals = if (mask and 8 != 0) state.intervals else intervals!!,
            selectedOffset = if (mask and 16 != 0) state.selectedOffset else selectedOffset,
            selectedColumnIndex = if (mask and 32 != 0) state.selectedColumnIndex else selectedColumnIndex,
            doResetScrollPosition = if (mask and 64 != 0) state.doResetScrollPosition else doResetScrollPosition,
            filters = if (mask and 128 != 0) state.filters else filters!!,
            isRefreshing = if (mask and 256 != 0) state.isRefreshing else isRefreshing,
            overviewTitle = if (mask and 512 != 0) state.overviewTitle else overviewTitle!!,
            overview = if (mask and 1024 != 0) state.overview else overview!!,
            isLoading = if (mask and 2048 != 0) state.isLoading else isLoading,
            viewMode = if (mask and 4096 != 0) state.viewMode else viewMode!!,
        )
    }
}
