package payment.models

import kotlinx.serialization.Serializable

/**
 * Completes adding or replacing a stored payment option: the payment session that the provider's
 * form finished and the provider's code.
 */
@Serializable
data class PaymentAddOrReplaceCompleteRequest(
    val sessionId: String,
    val providerCode: String,
)
