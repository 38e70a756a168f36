/*
 * Serializable saved payment option: every string field is required when decoding, while
 * expiration defaults to null if absent.
 */
package payment.models

import kotlinx.serialization.Serializable

@Serializable
data class StoredPaymentOption(
    val reference: String,
    val iconUrl: String,
    val identifier: String,
    val providerCode: String,
    val providerName: String,
    val expiration: Expiration? = null,
)
