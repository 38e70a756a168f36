/*
 * Reports whether the stored first-check time is more than seven days old; when no such time
 * exists it stores the current time in epoch milliseconds and returns false, so the very first
 * call always answers false.
 */
package app.coroutines

import app.action3.SuspendHandler
import app.preferences.PreferencesEventMarker
import java.time.Instant
import java.time.temporal.ChronoUnit

class InstallAgeCheck(
    private val prefs: EventMarker
) : SuspendHandler<Unit, Boolean> {

    override suspend fun handle(params: Unit): Boolean = isInstalledLongEnough()

    suspend fun isInstalledLongEnough(): Boolean {
        val firstCheckTimestamp = (prefs as PreferencesEventMarker).getFirstCheckTimestamp()
        if (firstCheckTimestamp != null) {
            val sevenDaysAgo = Instant.now().minus(7, ChronoUnit.DAYS)
            return firstCheckTimestamp.isBefore(sevenDaysAgo)
        }
        (prefs as PreferencesEventMarker).store.putLong("PREF_FIRST_CHECK_TIMESTAMP", Instant.now().toEpochMilli())
        return false
    }
}
