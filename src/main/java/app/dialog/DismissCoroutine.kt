/*
 * Persists a Denied analytics consent, then emits the close event.
 */
package app.dialog

import app.settings6.AnalyticsConsent

internal suspend fun DialogViewModel.dismiss() {
    analytics.persistEntry(AnalyticsConsent.Denied())
    emitCloseEvent()
}
