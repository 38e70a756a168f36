package billing.address

import app.addressform.Address
import app.addressform.AddressMapper
import app.addressform.Country
import app.compose.LambdaDispatcher

/**
 * BillingScreenFactory.kt is left out of the build (its companion builds the billing SDK's view model
 * scope, document screen and country selection state, `sdk.SdkViewModelScope`, `document.DocumentState`,
 * `country.data.CountriesResponse`, which exist nowhere, and no file calls those builders).
 *
 * The billing address screen (app.ui10.BillingAddressScreen) calls it as `BillingScreenFactory(address,
 * userLegalCountry, addressRequired, onResult)`: the creator of the screen's [BillingAddressViewModel] that the
 * feature's view model factory hands its service locator (not needed here). The form starts from [address] (an empty
 * one in the user's legal country when the flow has none yet); going on hands the address entered, as a
 * [BillingAddressResult], to [onResult] (the subscription flow's step that stores it and opens the delivery address).
 */
internal interface BillingScreenFactory {

    companion object {

        operator fun invoke(
            address: Address?,
            userLegalCountry: Country,
            addressRequired: Boolean,
            onResult: LambdaDispatcher,
        ): (Any?) -> BillingAddressViewModel = { _ ->
            lateinit var viewModel: BillingAddressViewModel
            viewModel = BillingAddressViewModel(
                address = address ?: Address("", "", null, "", "", "", "", userLegalCountry, null, null),
                userLegalCountry = userLegalCountry,
                addressRequired = addressRequired,
                goToDeliveryAddress = {
                    onResult(BillingAddressResult(AddressMapper.toRequest(viewModel.uiState.value.addressForm)))
                },
            )
            viewModel
        }
    }
}
