package app.ui10

import app.timer2.Timer2
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/** The time of day as a timer card shows it (24-hour "HH:mm"). */
fun LocalTime.formatTime(): String = format(DateTimeFormatter.ofPattern("HH:mm"))

/** The timer's days, Monday first, as short day names in the device's language ("Mon, Wed"). */
fun Timer2.getFormattedScheduledDays(): String =
    days.sorted().joinToString(", ") { it.getDisplayName(TextStyle.SHORT, Locale.getDefault()) }

/** True if both lists hold the same timers, whatever their order. */
fun List<Timer2>.areTimersEqual(other: List<Timer2>): Boolean =
    size == other.size && sortedBy { it.id } == other.sortedBy { it.id }
