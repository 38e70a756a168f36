package app.di.modules4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.ServiceApiClient
import app.subscription.SubscriptionDocumentRef
import app.subscription.SubscriptionRequest
import carddelivery.ZendaVoDeliveryOption
import consent.models.SubscriptionConsentDocument
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.UUID

/** The subscription confirmation's state: the order being sent, the failure to show, or the order taken. */
data class SubscriptionConfirmationState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val isConfirmed: Boolean = false,
)

/**
 * The subscription flow's confirmation ("/tariff_confirmation"): sends the order built from the flow's form through
 * the flow's backend client ([ServiceApiClient], as the tariff confirmation's updater does). One request id per
 * screen, so confirming again after a failure sends the same order (assumption: the backend takes the id as the
 * order's idempotency key; no file shows how it is made).
 */
class SubscriptionConfirmationViewModel(private val client: ServiceApiClient) : ViewModel() {

    private val requestId: String = UUID.randomUUID().toString()

    private val _state = MutableStateFlow(SubscriptionConfirmationState())
    val state: StateFlow<SubscriptionConfirmationState> = _state.asStateFlow()

    /** Sends [form] as the order; a second tap while it is on its way is ignored. */
    fun confirm(form: FormData) {
        if (_state.value.isLoading || _state.value.isConfirmed) return
        _state.value = SubscriptionConfirmationState(isLoading = true)
        viewModelScope.launch {
            val result = runCatching { form.toSubscriptionRequest(requestId) }
                .fold({ client.submitSubscription(it) }, { Result.failure(it) })
            _state.value = result.fold(
                { SubscriptionConfirmationState(isConfirmed = true) },
                { SubscriptionConfirmationState(error = it) },
            )
        }
    }

    /** The failure was shown; the screen goes back to its form. */
    fun dismissError() {
        _state.value = _state.value.copy(error = null)
    }
}

/**
 * The order for this form, as SubscriptionSubmitter builds it: a card is wanted unless the user has one; it goes to
 * the entered delivery address, for the other delivery options the billing address (none without an option); the accepted documents by their text versions. The form
 * holds no payment token, so none is sent (initialTokenId null).
 */
fun FormData.toSubscriptionRequest(requestId: String): SubscriptionRequest {
    val billing = requireNotNull(billingAddress) { "The form has no billing address" }
    val delivery = when (deliveryOption) {
        null, ZendaVoDeliveryOption.ALREADY_HAVE_CARD -> null
        ZendaVoDeliveryOption.CARD_DELIVERY_ADDRESS -> cardDeliveryAddress
        else -> billing
    }
    return SubscriptionRequest(
        hasCard = deliveryOption != ZendaVoDeliveryOption.ALREADY_HAVE_CARD,
        tariffId = tariff.id,
        billingAddress = billing,
        subscriptionDocumentRef = documents.filterIsInstance<SubscriptionConsentDocument>()
            .map { SubscriptionDocumentRef(it.versionDetailsId) },
        cardDeliveryAddress = delivery,
        initialTokenId = null,
        requestId = requestId,
    )
}
