/*
 * A day-of-week range from start to end with its parking time windows, nesting Period, ParkingTime
 * and ParkingRate.
 */
package app.places2

import java.time.DayOfWeek

data class Period(
    val start: DayOfWeek,
    val end: DayOfWeek,
    val parkingTimes: List<ParkingTime>
)
