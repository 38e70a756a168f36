package app.places2

import java.time.DayOfWeek

data class OpeningHours(
    val periodStart: DayOfWeek,
    val periodEnd: DayOfWeek,
    val openingTimes: List<OpeningTime>,
    val isRestricted: Boolean
) {
    // True when the period ends on the day before it starts, i.e. it spans the whole week.
    fun isEndingDayBeforeStart(): Boolean {
        // This maps periodStart to the day before it, wrapping MONDAY to SUNDAY. For example,
        // THURSDAY gives WEDNESDAY.
        val nextDay = when (periodStart) {
            DayOfWeek.MONDAY -> DayOfWeek.SUNDAY
            DayOfWeek.TUESDAY -> DayOfWeek.MONDAY
            DayOfWeek.WEDNESDAY -> DayOfWeek.TUESDAY
            DayOfWeek.THURSDAY -> DayOfWeek.WEDNESDAY
            DayOfWeek.FRIDAY -> DayOfWeek.THURSDAY
            DayOfWeek.SATURDAY -> DayOfWeek.FRIDAY
            DayOfWeek.SUNDAY -> DayOfWeek.SATURDAY
        }
        // A MONDAY to SUNDAY period returns true. A period whose start and end are the same day
        // returns false.
        return periodEnd == nextDay
    }

}
