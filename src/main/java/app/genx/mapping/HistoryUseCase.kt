package app.genx.mapping

import app.action3.SuspendHandler
import app.settings6.AnalyticsConsent

/**
 * Reads the stored analytics consent decision; null while the user has not decided.
 */
class HistoryUseCase(
    private val analyticsConsentStore: AnalyticsConsentStore
) : SuspendHandler<Unit, AnalyticsConsent?> {
    override suspend fun handle(input: Unit): AnalyticsConsent? = analyticsConsentStore.getAnalyticsConsent()
}
