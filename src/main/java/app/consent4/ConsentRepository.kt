/*
 * Forwards consent init and completion calls to ConsentApi, passing each returned Result through
 * unwrapResult instead of handing it back raw.
 */
package app.consent4

import consent.models.ConsentCompleteRequest as CommissionWithSpecs
import app.ui10.unwrapResult

class ConsentRepository(private val api: ConsentApi) {

    suspend fun initConsent(legalCountry: String) =
        api.initConsent(legalCountry).unwrapResult()

    suspend fun completeConsents(completeConsentsRequest: CommissionWithSpecs) =
        api.completeConsents(completeConsentsRequest).unwrapResult()
}
