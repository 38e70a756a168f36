package app.zendavo.api

import app.addressform.Address
import kotlinx.serialization.Serializable

/**
 * Body of the card order completion call: the delivery address the order form produced.
 */
@Serializable
data class OrderCompleteRequest(
    val shippingAddress: Address,
)
