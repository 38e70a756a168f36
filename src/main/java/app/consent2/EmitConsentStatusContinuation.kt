/*
 * Persists an analytics consent event through pagingSource, granted or denied per
 * ConsentLinkState's isConsented flag.
 */
package app.consent2

import app.settings6.AnalyticsConsentDenied
import app.settings6.AnalyticsConsentGranted

internal suspend fun FeedViewModel.emitConsentStatus() {
    pagingSource.persistEntry(
        if ((state as ConsentLinkState).isConsented)
            AnalyticsConsentGranted()
        else AnalyticsConsentDenied()
    )
}
