/*
 * Identifies a statistics window by interval type and an integer offset.
 */
package app.trip.stats

data class TripStatisticsRange(
    val interval: TripStatisticsIntervalType,
    val offset: Int
)
