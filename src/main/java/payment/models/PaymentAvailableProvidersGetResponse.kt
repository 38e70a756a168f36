/*
 * Serializable response holding a list of PaymentProvider entries, each with a code and label.
 */
package payment.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentAvailableProvidersGetResponse(val providers: List<PaymentProvider>)
