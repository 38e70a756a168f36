package app.trip.stats

/**
 * One overview line for a data type; the label is a string resource id.
 */
data class TripStatisticsOverview(
    val type: TripStatisticsDataType,
    val label: Int,
    val value: String
)
