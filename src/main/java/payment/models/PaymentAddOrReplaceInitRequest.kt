/*
 * Serializable request with a required code; address and taxNumber default to null when absent.
 */
package payment.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentAddOrReplaceInitRequest(
    val code: String,
    val address: BillingAddress? = null,
    val taxNumber: String? = null,
)
