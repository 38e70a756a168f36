package app.zendavo.order

import app.addressform.AddressForm

/**
 * Screen state; isCtaEnabled is set from the address form's validity.
 */
public data class OrderZendaVoUiState(
    val addressForm: AddressForm,
    val isCtaEnabled: Boolean,
    val inputsEnabled: Boolean = true,
)
