/*
 * Persists Granted consent, then awaitConsentThenDismiss updates consent preferences and closes.
 */
package app.dialog

import app.settings6.AnalyticsConsent

internal suspend fun DialogViewModel.submit() {
    analytics.persistEntry(AnalyticsConsent.Granted())
    awaitConsentThenDismiss()
}
