package carddelivery

import V4.Address2

/**
 * A null address is allowed alongside any delivery option.
 */
data class CardDeliveryAddressResult(
    val deliveryAddress: Address2?,
    val deliveryOption: ZendaVoDeliveryOption
)
