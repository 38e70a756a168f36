/*
 * Hands an analytics consent value straight to the consent store. No remote update or state
 * emission follows.
 */
package app.genx.mapping

import app.action3.SuspendHandler
import app.settings6.AnalyticsConsent

class PersistSettingsEntry(
    private val store: AnalyticsConsentStore
) : SuspendHandler<AnalyticsConsent, Unit> {

    override suspend fun handle(input: AnalyticsConsent) {
        persistEntry(entry = input)
    }

    suspend fun persistEntry(entry: AnalyticsConsent) {
        store.setAnalyticsConsent(analyticsConsent = entry)
    }
}
