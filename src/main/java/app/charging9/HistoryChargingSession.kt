package app.charging9

import kotlin.time.Duration
import java.time.OffsetDateTime

/**
 * chargedInKw may be null, while the duration and timestamp are always present.
 */
data class HistoryChargingSession(
    val duration: Duration,
    val carCapturedTimestamp: OffsetDateTime,
    val chargedInKw: Double?,
)
