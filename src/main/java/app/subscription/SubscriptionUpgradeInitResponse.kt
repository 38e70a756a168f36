/*
 * Serializable model with tariff and consent document lists, a payment option and a formatted
 * follow-up start date, all required; its serializer takes the list serializers from
 * childSerializers.
 */
package app.subscription

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import app.subscription.DocumentItem as Tariff
import consent.models.SubscriptionConsentDocument as Document

@Serializable(with = SubscriptionUpgradeInitResponseSerializer::class)
data class SubscriptionUpgradeInitResponse(
    val tariffs: List<Tariff>,
    val documents: List<Document>,
    val paymentOption: PaymentOption,
    val formattedFollowUpStartDate: String
) {
    companion object {
        /**
         * Index order must match the serializer's element indices 0 to 3; slots 2 and 3 are null,
         * and the serializer supplies the PaymentOption and String serializers itself.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ListSerializer(Tariff.Companion.serializer()),
            ListSerializer(Document.Companion.serializer()), null, null
        )
    }
}
