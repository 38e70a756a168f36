/*
 * Turns the epoch-millisecond value stored under PREF_LAST_CRASH_TIMESTAMP into an Instant, and
 * passes a null preference value through as null.
 */
package app.crash

import app.crash2.SuspendSource
import app.data2.PreferencesRepository
import java.time.Instant

class CrashTimestampStore(val prefs: PreferencesRepository) : SuspendSource {

    suspend fun getLastCrashTimestamp(): Instant? {
        return prefs.getLong("PREF_LAST_CRASH_TIMESTAMP")?.let {
            Instant.ofEpochMilli(it)
        }
    }

}
