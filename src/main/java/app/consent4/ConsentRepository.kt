package app.consent4

import app.consentdata.CommissionWithSpecs
import app.ui10.unwrapResult

/**
 * Consent counterpart of InvoiceRepository, passing each ConsentApi result through unwrapResult.
 */
class ConsentRepository(private val api: ConsentApi) {

    suspend fun initConsent(legalCountry: String) =
        unwrapResult(api.initConsent(legalCountry))

    suspend fun completeConsents(completeConsentsRequest: CommissionWithSpecs) =
        unwrapResult(api.completeConsents(completeConsentsRequest))
}
