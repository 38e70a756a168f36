/*
 * Snapshot of a BelroZo run: its state, duration, start mode, target temperature, errors and
 * timers, with optional reach-target and capture times.
 */
package heating

import app.measure.ClimateStatus
import app.timer2.Timer2
import java.time.OffsetDateTime
import kotlin.time.Duration

data class BelroZoStatus(
    val estimatedDateTimeToReachTargetTemperature: OffsetDateTime?,
    val state: BelroZoState,
    val duration: Duration,
    val startMode: BelroZoStartMode,
    val targetTemperature: ClimateStatus?,
    val errors: List<BelroZoStatusError>,
    val timers: List<Timer2>,
    val carCapturedTimestamp: OffsetDateTime?
)
