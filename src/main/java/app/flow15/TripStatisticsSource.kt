package app.flow15

import app.data2.PreferencesRepository
import app.flow3.UiEvent
import app.trip.stats.TripStatisticsDataType
import app.trip.stats.TripStatisticsInterval
import app.trip.stats.TripStatisticsIntervalType
import app.trip.stats.TripStatisticsRange
import kotlinx.coroutines.flow.Flow

/**
 * The trip statistics loaded per range, and the stored statistics filters.
 */
interface TripStatisticsSource {
    /** The stored settings that hold the selected filter and interval. */
    val settings: PreferencesRepository

    /** The latest result per range. */
    val statistics: Flow<Map<TripStatisticsRange, UiEvent<*>>>

    /** The intervals offered, with the selected one marked. */
    val intervalState: Flow<List<TripStatisticsInterval>>

    /** The offset of the period last stored through [updateStatistic]. */
    val selectedPeriod: Int

    /** True when no statistics were held at construction. */
    val initiallyEmpty: Boolean

    fun clearStatistics()

    /** Stores [result] for the range of [dateRange] at offset [date]. */
    suspend fun updateStatistic(dateRange: TripStatisticsIntervalType, date: Int, result: UiEvent<*>)

    /** True when any of [metrics] is missing from the stored filters. */
    suspend fun hasNewFilters(metrics: List<TripStatisticsDataType>): Boolean
}
