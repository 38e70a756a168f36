/*
 * Identifies a statistics load by its interval type, its offset and whether to invalidate the
 * cache.
 */
package app.flow15

import app.trip.stats.TripStatisticsIntervalType

data class StatisticsRequestKey(
    val tripStatisticsIntervalType: TripStatisticsIntervalType,
    val offset: Int,
    val invalidateCache: Boolean
) {

    /**
     * Prints as Params, not as StatisticsRequestKey.
     */
    override fun toString(): String =
        "Params(tripStatisticsIntervalType=$tripStatisticsIntervalType, offset=$offset, invalidateCache=$invalidateCache)"
}
