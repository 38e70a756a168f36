/*
 * Answers true when the install is not yet old enough, or when the last stored crash timestamp
 * falls within the past 24 hours.
 */
package app.coroutines

import app.action3.SuspendHandler
import app.crash.CrashTimestampStore
import app.crash2.FlowCollectorAdapter
import java.time.Instant
import java.time.temporal.ChronoUnit

class SnoozeExpiredCheck internal constructor(
    private val ratingPrefs: InstallAgeCheck,
    private val analytics: FlowCollectorAdapter,
) : SuspendHandler<Unit, Boolean> {
    override suspend fun handle(value: Unit): Boolean {
        return checkSnoozeExpired()
    }

    suspend fun checkSnoozeExpired(): Boolean {
        if (!ratingPrefs.isInstalledLongEnough()) {
            return true
        }
        val lastCrashTimestamp = (analytics.`$crashTimestampStore` as CrashTimestampStore).getLastCrashTimestamp()
        // A null timestamp yields false; a crash 23 hours ago yields true, and one 25 hours ago
        // yields false.
        return lastCrashTimestamp != null && lastCrashTimestamp.isAfter(
            Instant.now().minus(1, ChronoUnit.DAYS)
        )
    }
}
