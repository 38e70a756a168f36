/*
 * Keeps analytics consent in preferences as two entries, a timestamp and a boolean flag. Reading
 * turns them back into a granted or denied consent.
 */
package place

import app.data2.PreferencesRepository
import app.genx.mapping.AnalyticsConsentStore
import app.settings6.AnalyticsConsent
import app.settings6.AnalyticsConsentDenied
import app.settings6.AnalyticsConsentGranted

class AnalyticsConsentRepository(val dataStore: PreferencesRepository) : AnalyticsConsentStore {
    override suspend fun getAnalyticsConsent(): AnalyticsConsent? {
        val timestamp = dataStore.getLong("analytics_consent_timestamp")
        // If the flag is absent, this returns null before the timestamp is checked. The cast
        // throws if the stored value is not a Boolean.
        val isConsentGiven = dataStore.getPrefs("analytics_consent") as Boolean? ?: return null
        return when {
            // A stored flag without a timestamp also reads as no consent.
            timestamp == null -> null
            isConsentGiven -> AnalyticsConsentGranted(timestamp)
            else -> AnalyticsConsentDenied(timestamp)
        }
    }

    /**
     * The timestamp is written before the flag. The exhaustive when means AnalyticsConsent has
     * only these two cases.
     */
    override suspend fun setAnalyticsConsent(analyticsConsent: AnalyticsConsent) {
        dataStore.setLong(
            "analytics_consent_timestamp",
            analyticsConsent.timestamp
        )
        val isConsentGiven = when (analyticsConsent) {
            is AnalyticsConsentGranted -> true
            is AnalyticsConsentDenied -> false
        }
        dataStore.setBoolean(isConsentGiven, "analytics_consent")
    }
}
