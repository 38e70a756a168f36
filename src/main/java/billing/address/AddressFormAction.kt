package billing.address

/**
 * What the billing address form reports while the user fills it in (an edited field:
 * [AddressFieldUpdate]), apart from the screen's own [BillingAddressEvent]s.
 */
sealed class AddressFormAction
