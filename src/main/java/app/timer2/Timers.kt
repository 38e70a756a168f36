@file:JvmName("Timers")
package app.timer2

import java.time.DayOfWeek
import java.time.LocalTime

/** A timer under its first names: [timerId] its id, [startTime] its time, on [days]. */
fun Timer2(timerId: Long, enabled: Boolean, startTime: LocalTime, repeatMode: RepeatMode, days: Iterable<DayOfWeek>): Timer2 =
    Timer2(id = timerId, enabled = enabled, time = startTime, repeatMode = repeatMode, days = days.toSet())
