/*
 * Combines the other gate checks into one answer about whether to prompt. All five gates are
 * queried before the network result is looked at, so their side effects, such as the first-check
 * time that RecentServerErrorCheck causes to be stored, happen even when the answer is false.
 */
package app.coroutines

import app.action3.SuspendHandler
import app.preferences.PreferencesEventMarker
import java.time.Instant

class RatingPromptGate(
    private val versionGate: RatingVersionGate,
    private val recentErrorGate: RecentServerErrorCheck,
    private val usageGate: SnoozeExpiredCheck,
    private val vehicleGate: WeekOldCheck,
    private val networkGate: NetworkStatusCheck,
    private val prefs: EventMarker
) : SuspendHandler<Unit, Boolean> {
    override suspend fun handle(params: Unit): Boolean = shouldPrompt()

    suspend fun shouldPrompt(): Boolean {
        val showRating = versionGate.shouldShowRating()
        val hasServerError = recentErrorGate.hasRecentServerError()
        val displayTime = usageGate.checkSnoozeExpired()
        val hasOneWeekActiveVehicle = vehicleGate.checkWithinWeek()
        val networkAvailable = networkGate.isNetworkAvailable()

        if (!networkAvailable)
            return false

        // Stored only once, and only when the network is available; later calls leave the first
        // value in place.
        if ((prefs as PreferencesEventMarker).getFirstActiveVehicleDetectedTimestamp() == null) {
            (prefs as PreferencesEventMarker).store.putLong(
                "PREF_FIRST_ACTIVE_VEHICLE_DETECTED_TIMESTAMP",
                Instant.now().toEpochMilli()
            )
        }

        // True only when the version gate and server-error gate say false, the week check says
        // true and the snooze check says false.
        val shouldOpenEmailForUserInfoFeedback =
            !showRating && hasOneWeekActiveVehicle && !hasServerError && !displayTime

        return shouldOpenEmailForUserInfoFeedback
    }
}
