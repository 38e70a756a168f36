/*
 * Pairs a statistics data type with whether it is selected.
 */
package app.trip.stats

data class TripStatisticsFilter(
    val type: TripStatisticsDataType,
    val isSelected: Boolean
)
