package carddelivery

import app.addressform.AddressMapper

/**
 * The card delivery address screen's events: an edit of the address form goes to the form, a picked delivery
 * option replaces the current one, and confirming hands the result ([CardDeliveryAddressResult]: the entered address
 * when the card goes to a separate delivery address, none otherwise) to the screen's result callback [scope].
 */
fun CardDeliveryViewModel.onUiEvent(event: CardDeliveryEvent) {
    when (event) {
        is AddressFieldUpdate -> addressFormState.onEvent(event.value)
        is DeliveryOptionSelected -> deliveryOptionState.value = event.option
        is CardDeliveryContinue -> {
            val option = deliveryOptionState.value
            val address = if (option == ZendaVoDeliveryOption.CARD_DELIVERY_ADDRESS) {
                AddressMapper.toRequest(addressFormState.currentAddress())
            } else {
                null
            }
            scope(CardDeliveryAddressResult(address, option))
        }
    }
}
