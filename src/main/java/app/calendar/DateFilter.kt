package app.calendar

import java.time.LocalDate

/**
 * A rule for which days a date picker offers (DayValidator asks it for each day the picker shows).
 */
fun interface DateFilter {
    /** Whether [date] may be picked. */
    fun predicate(date: LocalDate): Boolean
}
