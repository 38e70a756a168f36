package carddelivery

/**
 * Where the charging card goes when a tariff is ordered: to the billing address, to a separate
 * card delivery address, or nowhere because the user already has a card. Kept in parcels by name.
 */
enum class ZendaVoDeliveryOption {
    BILLING_ADDRESS,
    CARD_DELIVERY_ADDRESS,
    ALREADY_HAVE_CARD,
}
