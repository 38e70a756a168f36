/*
 * Serializable provider entry pairing a code with a label; decoding needs both fields present.
 */
package payment.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentProvider(val code: String, val label: String)
