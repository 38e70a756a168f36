package app.coroutines

import kotlinx.coroutines.flow.FlowCollector
import java.time.Instant
import java.time.temporal.ChronoUnit

class WeekOldCheck internal constructor(private val ratingPrefs: EventMarker) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit): Boolean {
        return checkWithinWeek()
    }

    internal suspend fun checkWithinWeek(): Boolean {
        // With no recorded backend call the result is false.
        val logSuccessfulBackendCallTime = ratingPrefs.getLastSuccessfulBackendCallTime()
        // True only when the last call is strictly older than seven days before now.
        if (logSuccessfulBackendCallTime != null) return logSuccessfulBackendCallTime.isBefore(
            Instant.now().minus(7, ChronoUnit.DAYS)
        )
        else return false
    }
}
