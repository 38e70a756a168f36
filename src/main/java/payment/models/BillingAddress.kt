package payment.models

import kotlinx.serialization.Serializable

/**
 * The billing address sent with a payment init request; the country is its ISO code.
 */
@Serializable
data class BillingAddress(
    val firstName: String,
    val lastName: String,
    val company: String?,
    val street: String,
    val postalCode: String,
    val city: String,
    val country: String,
    val email: String?,
)
