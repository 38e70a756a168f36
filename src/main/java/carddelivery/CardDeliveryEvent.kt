package carddelivery

/**
 * An event of the card delivery address screen (the value forwarder sends the edited address
 * field as [AddressFieldUpdate]).
 */
abstract class CardDeliveryEvent
