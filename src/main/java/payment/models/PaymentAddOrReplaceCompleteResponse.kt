/*
 * Serializable response that wraps a single StoredPaymentOption, returned once add-or-replace
 * completes.
 */
package payment.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentAddOrReplaceCompleteResponse(
    val paymentOption: StoredPaymentOption,
)
