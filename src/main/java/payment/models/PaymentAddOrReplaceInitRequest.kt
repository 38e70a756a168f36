package payment.models

import app.addressform.Address
import kotlinx.serialization.Serializable

/**
 * Address and taxNumber may be absent, and decoding then leaves them null.
 */
@Serializable
data class PaymentAddOrReplaceInitRequest(
    val code: String,
    val address: Address? = null,
    val taxNumber: String? = null,
)
