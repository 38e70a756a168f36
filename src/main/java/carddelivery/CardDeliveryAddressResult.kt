/*
 * Pairs a chosen delivery option with a nullable delivery address.
 */
package carddelivery

import app.addressform.Address as Address2

data class CardDeliveryAddressResult(
    val deliveryAddress: Address2?,
    val deliveryOption: ZendaVoDeliveryOption
)
