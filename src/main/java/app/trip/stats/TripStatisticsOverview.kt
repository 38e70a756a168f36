package app.trip.stats

/**
 * One overview line for a data type; primaryText is an Int.
 */
data class TripStatisticsOverview(
    val tripStatisticsDataType: TripStatisticsDataType,
    val primaryText: Int,
    val secondaryText: String
)
