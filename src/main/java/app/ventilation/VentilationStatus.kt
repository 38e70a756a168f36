/*
 * Holds a ventilation snapshot: alarm state, duration, timers, and optional target-reach and
 * car-captured times.
 */
package app.ventilation

import app.timer2.Timer2
import java.time.OffsetDateTime
import kotlin.time.Duration

data class VentilationStatus(
    val estimatedToReachTarget: OffsetDateTime?,
    val state: AlarmState,
    val duration: Duration,
    val timers: List<Timer2>,
    val carCapturedTimestamp: OffsetDateTime?
)
