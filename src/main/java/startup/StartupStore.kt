package startup

import android.content.SharedPreferences
import java.time.Instant

/**
 * What the app keeps about its own start, in one SharedPreferences file: when a start last went
 * through the whole startup sequence.
 */
class StartupStore(private val preferences: SharedPreferences) {

    /** When the startup sequence last completed, or null before the first completed start. */
    fun getLastCompletedStartup(): Instant? =
        if (preferences.contains(KEY_LAST_COMPLETED_STARTUP)) {
            Instant.ofEpochMilli(preferences.getLong(KEY_LAST_COMPLETED_STARTUP, 0L))
        } else {
            null
        }

    fun setLastCompletedStartup(time: Instant) {
        preferences.edit().putLong(KEY_LAST_COMPLETED_STARTUP, time.toEpochMilli()).apply()
    }

    private companion object {
        const val KEY_LAST_COMPLETED_STARTUP = "PREF_LAST_COMPLETED_STARTUP"
    }
}
