/*
 * Turns the form data into a SubscriptionRequest, passes it to ServiceApiClient.submitSubscription
 * and returns that Result unchanged. Addresses are mapped with AddressMapper, the card delivery
 * address follows the delivery option, and each document becomes a reference by its
 * versionDetailsId. The callback is stopped only after the submit call returns.
 */
package tariff.confirmation

import app.addressform.AddressMapper
import carddelivery.ZendaVoDeliveryOption
import app.di.modules4.FormData
import app.features.ElapsedTracker
import app.payment.ServiceApiClient
import app.subscription.SubscriptionDocumentRef
import app.subscription.SubscriptionRequest
import app.tracking.Tracker

/**
 * Builds the subscription request from the form data and submits it.
 */
internal class SubscriptionSubmitter(
    session: Mx.b_2,
    val subscriptionData: FormData,
    val requestId: String,
    val repository: ServiceApiClient,
    val callback: Tracker
) {
    val session: mu.a_2<*> = session

    suspend fun submit(): Result<*> {
        val subscriptionRequest = subscriptionData.run {
            val tariffId = tariff.id

            // Throws NullPointerException before any request is sent when the form has no billing
            // address.
            val billing = billingAddress!!
            val mappedBillingAddress = billing.run {
                AddressMapper.map(this)
            }

            // True for every option but ALREADY_HAVE_CARD, including a null option.
            val hasCard = deliveryOption != ZendaVoDeliveryOption.ALREADY_HAVE_CARD

            // The billing address is used unless a card is already owned or a separate delivery address was given
            val mappedCardDeliveryAddress = deliveryOption?.let {
                // A null option, or CARD_DELIVERY_ADDRESS without a cardDeliveryAddress, sends no
                // card delivery address.
                when (it) {
                    ZendaVoDeliveryOption.ALREADY_HAVE_CARD -> null
                    ZendaVoDeliveryOption.CARD_DELIVERY_ADDRESS -> cardDeliveryAddress?.let { address ->
                        AddressMapper.map(address)
                    }
                    else -> AddressMapper.map(billing)
                }
            }

            val documentRefs = documents.map { document ->
                SubscriptionDocumentRef(
                    signedDocumentId = document.versionDetailsId
                )
            }

            // The token is sent as null whenever xu.p_2.G returns true for it.
            billing.initialTokenId.takeUnless { xu.p_2.G(it) }.let { initialTokenId ->
                SubscriptionRequest(
                    hasCard = hasCard,
                    tariffId = tariffId,
                    billingAddress = mappedBillingAddress,
                    subscriptionDocumentRef = documentRefs,
                    cardDeliveryAddress = mappedCardDeliveryAddress,
                    initialTokenId = initialTokenId,
                    requestId = requestId
                )
            }
        }

        val result = repository.submitSubscription(subscriptionRequest)

        (callback as ElapsedTracker).stop()

        return result
    }
}
