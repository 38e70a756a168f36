package app.trip.stats

/**
 * The period that trip statistics are summed over; the names are the backend's offset types.
 */
enum class TripStatisticsIntervalType {
    WEEK,
    MONTH,
    YEAR
}
