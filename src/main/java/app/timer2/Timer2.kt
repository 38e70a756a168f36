package app.timer2

import java.time.DayOfWeek
import java.time.LocalTime

/**
 * A car timer: it fires at [time] on [days] as [repeatMode] says, while [enabled].
 */
data class Timer2(
    val id: Long,
    val enabled: Boolean,
    val time: LocalTime,
    val repeatMode: RepeatMode,
    val days: Set<DayOfWeek>
)
