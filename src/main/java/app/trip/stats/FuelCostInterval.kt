/*
 * Pairs an interval type and start date; the selected index may be null.
 */
package app.trip.stats

import java.time.LocalDate

data class FuelCostInterval(
    val interval: TripStatisticsIntervalType,
    val startDate: LocalDate,
    val selectedIndex: Int?
)
