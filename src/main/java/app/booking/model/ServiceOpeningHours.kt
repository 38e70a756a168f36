/*
 * Pairs a span of days, dayFrom to dayTo, with its list of time ranges.
 */
package app.booking.model

import java.time.DayOfWeek

data class ServiceOpeningHours(
    val dayFrom: DayOfWeek,
    val dayTo: DayOfWeek,
    val hours: List<ServiceOpeningTimeRange>
)
