/*
 * Fetches a subscription init response, where the key may be null, and caches five values from it:
 * its documents (kept in tariffs), the tax-number flag, shipping countries, legal country and
 * stored payment option. It then returns the response's tariffs.
 */
package app.mlb.dispatch

import app.addressform.Country
import app.subscription.DocumentItem
import app.subscription.SubscriptionInitResponse
import app.subscription.PaymentOption
import consent.models.SubscriptionConsentDocument

class TariffLoader(
    val callback: (Any?) -> Unit,
    val fetcher: suspend (String?) -> Result<SubscriptionInitResponse>,
    val key: String?,
) {

    var tariffs: List<SubscriptionConsentDocument>? = null
    var hasTaxNumber = false
    var shippingCountries: List<Country>? = null
    var userLegalCountry: Country? = null
    var storedPaymentOption: PaymentOption? = null

    suspend fun loadTariffs(): Result<Any?> {
        val result = fetcher(key)
        // A failed fetch is returned as is and does not touch the previously cached values.
        if (result.isFailure) return result as Result<Any?>
        // An exception thrown partway through becomes a failure Result, but fields assigned before
        // it keep their new values.
        return runCatching {
            val response = result.getOrThrow()
            tariffs                = response.documents
            hasTaxNumber           = response.requiresTaxNumber
            shippingCountries      = response.availableShippingCountries
            userLegalCountry       = response.userLegalCountry
            storedPaymentOption    = response.storedPaymentOption
            response.tariffs
        } as Result<Any?>
    }
}
