package app.home.ui

import app.trip.stats.TripStatisticsInterval
import app.viewmodel6.StatisticsState

/**
 * The trip statistics' interval row: the intervals to choose from and the index of the selected one (0 when none
 * is marked selected, where the state falls back to the week).
 */
class IntervalOptions(val items: List<TripStatisticsInterval>, val selectedIndex: Int)

/** The state's intervals as the interval row shows them. */
val StatisticsState.intervalOptions: IntervalOptions
    get() = IntervalOptions(intervals, intervals.indexOfFirst { it.isSelected }.coerceAtLeast(0))
