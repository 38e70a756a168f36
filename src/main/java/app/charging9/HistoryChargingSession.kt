package app.charging9

import app.timing.MaxStay
import java.time.OffsetDateTime

/**
 * chargedInKw may be null, while the duration and timestamp are always present.
 */
data class HistoryChargingSession(
    val duration: MaxStay,
    val carCapturedTimestamp: OffsetDateTime,
    val chargedInKw: Double?,
)
