/*
 * A from-to DayOfWeek span with its list of time ranges.
 */
package app.dealer.info

import java.time.DayOfWeek

data class WorkingHours(
    val from: DayOfWeek,
    val to: DayOfWeek,
    val times: List<Time>
)
