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
        // The cast throws ClassCastException if the repository is any other type.
        val consent: AnalyticsConsent? = (consentRepository.repository as AnalyticsConsentRepository)
            .getAnalyticsConsent()

        // No stored consent counts as given, so only an explicit non-granted record yields false.
        return consent == null || consent.isGranted()
    }
}
