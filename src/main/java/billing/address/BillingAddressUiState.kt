/*
 * UI state: the address form, plus flags for the button and the inputs.
 */
package billing.address

import app.addressform.AddressForm

data class BillingAddressUiState internal constructor(
    val addressForm: AddressForm,
    val isCtaEnabled: Boolean,
    val inputsEnabled: Boolean
)
