/*
 * Serializable response holding an optional stored payment option, null unless supplied.
 */
package app.payment.model

import kotlinx.serialization.Serializable
import payment.models.StoredPaymentOption as PaymentOption

@Serializable
data class PaymentGetResponse(
    val paymentOption: PaymentOption? = null,
) {
    companion object
}
