package carddelivery

import app.addressform.AddressFormUiState

/** The address form's state before any field is shown: blank, no errors, not valid. */
val AddressFormUiState.Companion.initial: AddressFormUiState get() = AddressFormUiState.EMPTY
