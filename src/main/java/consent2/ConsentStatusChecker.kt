package consent2

import app.action3.SuspendHandler
import app.genx.mapping.HistoryUseCase
import app.settings6.AnalyticsConsent
import place.AnalyticsConsentRepository

/**
 * Returns true unless a stored analytics consent exists and is not granted.
 */
class ConsentStatusChecker(
    private val consentRepository: HistoryUseCase,

    ) : SuspendHandler<Unit, Boolean> {

    override suspend fun handle(input: Unit): Boolean {
        val consent = isConsentGiven()
        return consent
    }

    private suspend fun isConsentGiven(): Boolean {
        // The stored decision, read through the history use case.
        val consent: AnalyticsConsent? = consentRepository
            .handle(Unit)

        // No stored consent counts as given, so only an explicit non-granted record yields false.
        return consent == null || consent is AnalyticsConsent.Granted
    }
}
