package app.genx.mapping

import app.settings6.AnalyticsConsent

/**
 * Keeps the user's analytics consent decision; null while the user has not decided.
 */
interface AnalyticsConsentStore {
    suspend fun getAnalyticsConsent(): AnalyticsConsent?

    suspend fun setAnalyticsConsent(analyticsConsent: AnalyticsConsent)
}
