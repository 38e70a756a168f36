package billing.address

import addressform.AddressField

/**
 * Form action carrying one edited address field.
 */
data class AddressFieldUpdate(
    val value: AddressField,
    ) : AddressFormAction()
