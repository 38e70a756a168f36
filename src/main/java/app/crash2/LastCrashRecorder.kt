/*
 * Stores the current time, in epoch milliseconds, under a preference key each time the handler
 * runs, by calling recordLastCrashTime.
 */
package app.crash2

import app.action3.SuspendHandler
import app.crash.CrashTimestampStore
import java.time.Instant

class LastCrashRecorder(val preferences: SuspendSource) : SuspendHandler<Unit, Unit> {
    override suspend fun handle(value: Unit) {
        recordLastCrashTime()
    }

    /**
     * Requires preferences to be a CrashTimestampStore at runtime, since the cast throws
     * otherwise.
     */
    suspend fun recordLastCrashTime() {
        val now = Instant.now()
        (preferences as CrashTimestampStore).prefs.setLong("PREF_LAST_CRASH_TIMESTAMP", now.toEpochMilli())
    }
}
