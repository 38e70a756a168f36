package app.preferences

import app.coroutines.EventMarker
import app.coroutines.StateMarker
import java.time.Instant

/**
 * The app-rating preferences kept in [store]: the version the user rated or refused to rate, when
 * the prompt was snoozed, the first-check and first-active-vehicle times, and
 * which rating analytics events were already logged.
 */
class PreferencesEventMarker(val store: PreferenceStore) : EventMarker, StateMarker {

    fun getFirstCheckTimestamp(): Instant? = instant("PREF_FIRST_CHECK_TIMESTAMP")

    fun getFirstActiveVehicleDetectedTimestamp(): Instant? = instant("PREF_FIRST_ACTIVE_VEHICLE_DETECTED_TIMESTAMP")

    /** True once a rating was added (RatingAddedMarker stores the version rated). */
    fun hasRatedApp(): Boolean = store.getString("PREF_RATING_ADDED_VERSION") != null

    /** True once the user refused to rate. */
    fun hasDismissedRating(): Boolean = store.getString("PREF_RATING_REFUSED_VERSION") != null

    override fun setRatingRefusedVersion() {
        store.putString("PREF_RATING_REFUSED_VERSION", "7.8.2")
    }

    override fun saveSnoozedTimestamp(timestamp: Long) {
        store.putLong("PREF_SNOOZED_TIMESTAMP", timestamp)
    }

    /**
     * The time WeekOldCheck measures from: RatingPromptGate records it as the first active vehicle's
     * detection (its vehicleGate), and nothing else records a backend call's time.
     */
    override fun getLastSuccessfulBackendCallTime(): Instant? = getFirstActiveVehicleDetectedTimestamp()

    override fun sawAppRatingAppCrash(): Boolean = store.getBoolean("PREF_SAW_APP_RATING_APP_CRASH")

    override fun markAppRatingAppCrashSeen() {
        store.putBoolean("PREF_SAW_APP_RATING_APP_CRASH", true)
    }

    override fun sawAppRatingBackendError(): Boolean = store.getBoolean("PREF_SAW_APP_RATING_BACKEND_ERROR")

    override fun markAppRatingBackendErrorSeen() {
        store.putBoolean("PREF_SAW_APP_RATING_BACKEND_ERROR", true)
    }

    override fun sawAppRatingVehicleActive(): Boolean = store.getBoolean("PREF_SAW_APP_RATING_VEHICLE_ACTIVE")

    override fun markAppRatingVehicleActiveSeen() {
        store.putBoolean("PREF_SAW_APP_RATING_VEHICLE_ACTIVE", true)
    }

    private fun instant(key: String): Instant? = store.getLong(key)?.let(Instant::ofEpochMilli)
}
