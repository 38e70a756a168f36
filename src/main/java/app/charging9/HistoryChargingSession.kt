/*
 * Past session whose duration and capture time are required, while the energy charged may be null.
 */
package app.charging9

import kotlin.time.Duration
import java.time.OffsetDateTime
import app.timing.MaxStay

data class HistoryChargingSession(
    val duration: MaxStay,
    val carCapturedTimestamp: OffsetDateTime,
    val chargedInKw: Double?,
)
