/*
 * Serializable model holding shipping countries, consent documents, tariffs, the user's legal
 * country, a tax-number flag and a stored payment option; the payment option defaults to null when
 * input lacks it.
 */
package app.subscription

import app.addressform.Country
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import app.subscription.DocumentItem as Tariff
import consent.models.SubscriptionConsentDocument as Document

@Serializable
data class SubscriptionInitResponse(
    val availableShippingCountries: List<Country>,
    val documents: List<Document>,
    val requiresTaxNumber: Boolean,
    val userLegalCountry: Country,
    val tariffs: List<Tariff>,
    val storedPaymentOption: PaymentOption? = null
) {
    companion object {
        /**
         * Slots follow constructor order; only the three lists get explicit list serializers,
         * while the Boolean, single Country and payment option slots are null.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ListSerializer(Country.Companion.serializer()),
            ListSerializer(Document.Companion.serializer()), null, null,
            ListSerializer(Tariff.Companion.serializer()), null
        )
    }
}
