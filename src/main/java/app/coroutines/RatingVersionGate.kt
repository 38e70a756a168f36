/*
 * Returns true when the app has been rated, the rating was dismissed, or the stored rating-added
 * version matches the current one; RatingPromptGate negates this result, so true holds the prompt
 * back.
 */
package app.coroutines

import app.action3.SuspendHandler
import app.action3.invoke
import app.preferences.PreferencesEventMarker

class RatingVersionGate(
    private val prefs: EventMarker,
    private val currentVersion: VersionNameProvider
) : SuspendHandler<Unit, Boolean> {
    override suspend fun handle(params: Unit): Boolean = shouldShowRating()

    suspend fun shouldShowRating(): Boolean {
        if ((prefs as PreferencesEventMarker).hasRatedApp()) return true
        if ((prefs as PreferencesEventMarker).hasDismissedRating()) return true
        return isSameVersion()
    }

    // Only the leading digits of each version name are compared.
    suspend fun isSameVersion(): Boolean {
        // For example "7.8.2" and "7.10.0" both give 7 and match; a missing or non-numeric name
        // gives 0, so two such names also match.
        val addedVersion = (prefs as PreferencesEventMarker)
            .store.getString("PREF_RATING_ADDED_VERSION")
            ?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0

        val currentVersionNumber = currentVersion
            .invoke().toString().takeWhile { it.isDigit() }.toIntOrNull() ?: 0

        return addedVersion == currentVersionNumber
    }
}
