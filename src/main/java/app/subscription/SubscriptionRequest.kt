package app.subscription

import app.addressform.Address
import kotlinx.serialization.Serializable

/**
 * The subscription order the tariff flow sends when the user confirms (tariff.confirmation.SubscriptionSubmitter
 * builds it from the flow's form in this order): whether a charging card is wanted, the tariff, the billing address,
 * the accepted documents, the card's delivery address (none when no card is sent), the payment token the user
 * already holds and the request's id.
 */
@Serializable
data class SubscriptionRequest(
    val hasCard: Boolean,
    val tariffId: String,
    val billingAddress: Address,
    val subscriptionDocumentRef: List<SubscriptionDocumentRef>,
    val cardDeliveryAddress: Address?,
    val initialTokenId: String?,
    val requestId: String,
)
