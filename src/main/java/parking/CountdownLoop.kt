package parking

import app.ui10.formatDuration
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/** The receipt's tick, one minute: the view model's RECEIPT_INTERVAL, which Java holds only as a raw long. */
private val POLL_INTERVAL = 1.minutes

/**
 * Ticks the receipt countdown once per POLL_INTERVAL until the remaining time is no longer
 * positive.
 */
private suspend fun countdownLoop(
    initialRemaining: Duration,
    host: ParkingReceiptViewModel,
) {
    var remaining = initialRemaining
    // A do-while always publishes at least one update, even when initialRemaining is already zero
    // or negative.
    do {
        val state = host.currentState()
        val remainingText = remaining.formatDuration(host.analytics, false, 2)
        host.updateState(
            state.copy(
                remainingTime = remainingText,
                isExpiringSoon = remaining <= 15.minutes + 59.seconds  // Threshold for "expiring soon" display
            )
        )

        // The interval is subtracted before the wait, so the zero check below sees the value for
        // after the delay.
        remaining -= POLL_INTERVAL
        delay(POLL_INTERVAL.inWholeMilliseconds)
        // This can only be true on the last pass, since the loop then ends.
        if (remaining.inWholeMilliseconds <= 0L) {
            host.sessionRepository.startSession()
        }
    } while (remaining.isPositive())
}
