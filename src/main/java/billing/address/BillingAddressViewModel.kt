/*
 * Drives the billing address screen. An AddressFormState on viewModelScope owns the form, and its
 * state flow is mapped into BillingAddressUiState, with form validity enabling the button.
 * onUiEvent routes form events into that state, and add or submit events call goToDeliveryAddress.
 */
package billing.address

import app.addressform.Address
import app.addressform.AddressForm
import app.address.AddressFormState
import app.addressform.Country
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.addressform.FormEvent

internal class BillingAddressViewModel(
    address: Address,
    userLegalCountry: Country,
    addressRequired: Boolean,
    private val goToDeliveryAddress: suspend () -> Unit,
) : ViewModel() {

    private val addressFormState = AddressFormState(
        scope = viewModelScope,
        userLegalCountry = userLegalCountry,
        addressRequired = addressRequired,
        address = address,
        countrySelectList = emptyList()
    )

    /**
     * Shared eagerly from construction; until the form state first emits, the UI sees an empty
     * form with the button disabled.
     */
    val uiState = addressFormState.state.map { state ->
        BillingAddressUiState(
            isCtaEnabled = state.isValid,
            addressForm = state.form,
            inputsEnabled = true
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = BillingAddressUiState(
            addressForm = AddressForm.Empty,
            isCtaEnabled = false,
            inputsEnabled = true
        )
    )

    /**
     * The screen's events: a form edit goes to the form; the button (or the switch) goes on to the
     * delivery address with the address entered.
     */
    fun onUiEvent(event: Any?) {
        when (event) {
            is FormEvent -> addressFormState.handleEvent(event)
            // Runs on viewModelScope, so the navigation call is cancelled if the view model is
            // cleared first.
            BillingAddressEvent.AddAddress, BillingAddressEvent.Submit -> viewModelScope.launch { goToDeliveryAddress() }
            else -> Unit
        }
    }
}
