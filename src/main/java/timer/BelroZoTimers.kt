package timer

import app.timer2.RepeatMode
import app.timer2.Timer2
import java.time.DayOfWeek
import java.time.LocalTime

/** How a heating timer repeats (the stored timer's type). */
typealias HeatingTimerFrequency = RepeatMode

/** A heating timer: it fires at [time] on [selectedDays] as [frequency] says, while [enabled]. */
fun BelroZoTimer(id: Long, enabled: Boolean, time: LocalTime, frequency: RepeatMode, selectedDays: List<DayOfWeek>): Timer2 =
    Timer2(id, enabled, time, frequency, selectedDays.toSet())
