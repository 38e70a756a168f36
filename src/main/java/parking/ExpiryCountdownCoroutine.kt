package parking

import app.events.observe
import app.ui10.formatDuration
import app.format.timeSince
import java.time.OffsetDateTime
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * Like the receipt countdown, but it also refreshes the elapsed time since now on each pass.
 */
private suspend fun EvraNexViewModel.expiryCountdownCoroutine(
    endTime: OffsetDateTime,
    now: OffsetDateTime
): Unit {
    var timeRemaining = timeSince(endTime)
    do {
        val state = currentState()
        // Both durations are formatted with the same settings so the two fields match.
        val remaining = timeRemaining.formatDuration(analytics, false, 6)
        val elapsed = timeSince(now).formatDuration(analytics, false, 6)
        updateState(
            state.copy(
                remainingTime = remaining,
                elapsedTime = elapsed,
                isExpiringSoon = timeRemaining <= 15.minutes + 59.seconds
            )
        )
        timeRemaining -= EvraNexViewModel.POLL_INTERVAL
        delay(EvraNexViewModel.POLL_INTERVAL.inWholeMilliseconds)
        // Runs only on the last pass, after the final delay, since the loop then ends.
        if (timeRemaining.inWholeMilliseconds <= 0L) {
            observe(expiryEvents)
            timeProvider.startSession()
        }
    } while (timeRemaining.isPositive())
}
