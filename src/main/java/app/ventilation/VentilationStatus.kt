package app.ventilation

import java.time.OffsetDateTime
import kotlin.time.Duration

/**
 * The timestamps are nullable and may be missing from a status.
 */
data class SolbeVoStatus(
    val estimatedToReachTarget: OffsetDateTime?,
    val state: AlarmState,
    val duration: Duration,
    val timers: List<VentilationTimer>,
    val carCapturedTimestamp: OffsetDateTime?
)
