/*
 * Fetches a subscription upgrade response for key and caches its documents, payment option and
 * formattedFollowUpStartDate, the last stored in country. A failed fetch is returned unchanged and
 * leaves the cached fields as they were.
 */
package app.mlb.dispatch

import app.subscription.DocumentItem
import app.subscription.SubscriptionUpgradeInitResponse
import app.subscription.PaymentOption
import consent.models.SubscriptionConsentDocument

class LegalTextLoader(
    val callback: (Any?) -> Unit,
    val fetcher: suspend (String) -> Result<SubscriptionUpgradeInitResponse>,
    val key: String,
) {

    var legalTexts: List<SubscriptionConsentDocument>? = null
    var paymentOption: PaymentOption? = null
    var country: String? = null

    suspend fun loadLegalTexts(): Result<Any?> {
        val result = fetcher(key)
        if (result.isFailure) return result as Result<Any?>
        // An exception while reading the response becomes a failure Result, and the tariffs list
        // is the success value.
        return runCatching {
            val response = result.getOrThrow()
            legalTexts     = response.documents
            paymentOption  = response.paymentOption
            country        = response.formattedFollowUpStartDate
            response.tariffs
        } as Result<Any?>
    }
}
