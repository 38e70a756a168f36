/*
 * Keeps an address form holder seeded with the initial address and countries, plus a flow of the
 * selected delivery option, and merges both through a transform into one
 * CardDeliveryAddressUiState flow. The form holder and the merged flow run in viewModelScope, so
 * their work ends when the ViewModel is cleared.
 */
package carddelivery

import kotlinx.coroutines.flow.SharingStarted
import app.addressform.Address as Address2
import app.addressform.AddressFormUiState as AddressForm
import app.addressform.AddressFormHolder as AddressFormState
import app.addressform.Country
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.LambdaDispatcher
import app.coroutine.StateMachineLambda
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class CardDeliveryViewModel(
    val scope: LambdaDispatcher,
    initialDeliveryOption: ZendaVoDeliveryOption?,
    initialAddress: Address2?,
    userLegalCountry: Country,
    val availableShippingCountries: List<Country>
) : ViewModel() {

    val addressFormState =
        AddressFormState(
            scope = viewModelScope,
            userLegalCountry = userLegalCountry,
            isSessionPresented = false,
            addressToPrefill = initialAddress,
            availableShippingCountries = availableShippingCountries
        )

    /**
     * A null initial option falls back to BILLING_ADDRESS.
     */
    val deliveryOptionState =
        MutableStateFlow(
            value = initialDeliveryOption ?: ZendaVoDeliveryOption.BILLING_ADDRESS
        )

    /**
     * combine emits only once both flows have a value, and then on every change of either one.
     * With Lazily, collection starts at the first subscriber and then keeps running. Until the
     * first combined value arrives, uiState reports the fixed initial value below, with
     * BILLING_ADDRESS and inputs disabled, whatever the constructor received.
     */
    val uiState =
        combine(
            flow = addressFormState.uiState,
            flow2 = deliveryOptionState,
            transform = StateMachineLambda(3, null, 7) as suspend (AddressForm, ZendaVoDeliveryOption) -> CardDeliveryAddressUiState
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue =
                CardDeliveryAddressUiState(
                    addressFormUiState =
                        AddressForm.initial,
                    cardDeliveryOption =
                        ZendaVoDeliveryOption.BILLING_ADDRESS,
                    isCtaEnabled =
                        true,
                    addressFormVisible =
                        false,
                    inputsEnabled =
                        false
                )
        )
}
