package parking

import app.events.observe
import app.ui10.formatDuration
import app.ui10.timeSince
import java.time.OffsetDateTime
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The detail's tick, one minute: the view model's POLL_INTERVAL, which Java holds only as a raw long. */
private val POLL_INTERVAL = 1.minutes

/** The session's load (the parking repository), observed again once the session has run out (assumed). */
private val EvraNexViewModel.expiryEvents get() = parkingRepository

/**
 * The countdown of the loaded session (onStateChanged, as the release's session result handler launched it): the time
 * left until [endTime] and the time since [startTime]; a session loaded again replaces the running countdown.
 */
internal fun EvraNexViewModel.startExpiryCountdown(endTime: OffsetDateTime, startTime: OffsetDateTime) {
    serviceBookingState?.cancel()
    serviceBookingState = viewModelScope.launch { expiryCountdownCoroutine(endTime, startTime) }
}

/**
 * Like the receipt countdown, but it also refreshes the elapsed time since now on each pass.
 */
private suspend fun EvraNexViewModel.expiryCountdownCoroutine(
    endTime: OffsetDateTime,
    now: OffsetDateTime
): Unit {
    var timeRemaining = timeSince(endTime)
    do {
        val state = currentState() as SessionState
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
        timeRemaining -= POLL_INTERVAL
        delay(POLL_INTERVAL.inWholeMilliseconds)
        // Runs only on the last pass, after the final delay, since the loop then ends.
        if (timeRemaining.inWholeMilliseconds <= 0L) {
            observe(expiryEvents)
            timeProvider.startSession()
        }
    } while (timeRemaining.isPositive())
}
