/*
 * Holds an id, an on/off flag and a start-to-end time-of-day window.
 */
package app.timer2

import java.time.LocalTime

data class ChargingTime(
    val id: Long,
    val enabled: Boolean,
    val startTime: LocalTime,
    val endTime: LocalTime
)
