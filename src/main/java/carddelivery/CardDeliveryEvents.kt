package carddelivery

/** The user picked where the charging card goes. */
data class DeliveryOptionSelected(val option: ZendaVoDeliveryOption) : CardDeliveryEvent()

/** The user confirmed the card delivery step (the screen's main button). */
object CardDeliveryContinue : CardDeliveryEvent()
