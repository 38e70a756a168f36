/*
 * Holds a timer's id, on/off flag, time of day, repeat mode and weekdays; weekdays form a set, so
 * none repeats.
 */
package app.timer2

import java.time.DayOfWeek
import java.time.LocalTime

data class Timer(
    val id: TimerId,
    val enabled: Boolean,
    val time: LocalTime,
    val type: RepeatMode,
    val days: Set<DayOfWeek>
)
