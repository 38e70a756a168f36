package payment.models

import kotlinx.serialization.Serializable

/** Month and year that a stored payment option expires in. */
@Serializable
data class Expiration(
    val month: Int,
    val year: Int,
)
