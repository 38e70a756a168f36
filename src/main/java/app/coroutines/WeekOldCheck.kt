/*
 * Answers whether the last successful backend call is more than seven days old.
 */
package app.coroutines

import app.action3.SuspendHandler
import java.time.Instant
import java.time.temporal.ChronoUnit

class WeekOldCheck internal constructor(private val ratingPrefs: EventMarker) :
    SuspendHandler<Unit, Boolean> {
    override suspend fun handle(value: Unit): Boolean {
        return checkWithinWeek()
    }

    suspend fun checkWithinWeek(): Boolean {
        val logSuccessfulBackendCallTime = ratingPrefs.getLastSuccessfulBackendCallTime()
        // No recorded call gives false; a call eight days ago gives true, and one six days ago
        // gives false.
        if (logSuccessfulBackendCallTime != null) return logSuccessfulBackendCallTime.isBefore(
            Instant.now().minus(7, ChronoUnit.DAYS)
        )
        else return false
    }
}
