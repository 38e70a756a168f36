/*
 * Wraps a single address form event as an address form action.
 */
package billing.address

import app.addressform.FormEvent as AddressField

data class AddressFieldUpdate(
    val value: AddressField,
    ) : AddressFormAction()
