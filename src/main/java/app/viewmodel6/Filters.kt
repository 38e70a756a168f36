/*
 * Holds the statistics filters and derives whether any exist, which one is selected and its index.
 */
package app.viewmodel6

import app.trip.stats.TripStatisticsDataType
import app.trip.stats.TripStatisticsFilter

data class Filters(
    val values: List<TripStatisticsFilter>
) {
    val hasValues: Boolean
            get() = values.isNotEmpty()
    /**
     * When no filter is marked, a new selected filter of the first data type is returned instead.
     */
    val selected: TripStatisticsFilter
            get() = values.firstOrNull { it.isSelected } ?: TripStatisticsFilter(
                                TripStatisticsDataType.entries.first(),
                    true
            )
    val selectedPosition: Int
            get() = values.indexOf(selected)
}
