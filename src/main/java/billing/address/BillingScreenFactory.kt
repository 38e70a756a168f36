/*
 * Companion-level builders for the billing flow. One is a factory lambda that constructs
 * BillingAddressViewModel from fixed arguments, one is a navigation graph with form and document
 * routes, and one produces country selection state by deferring to the view model's state mapper.
 */
package billing.address

import app.addressform.Address
import app.addressform.Country
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import country.data.CountriesResponse
import country.selection.CountrySelectionViewModel
import document.DocumentState
import sdk.SdkViewModelScope

internal interface BillingScreenFactory {

    companion object {

        /**
         * The SdkViewModelScope receiver goes unused; each call of the returned lambda builds a
         * new view model from the captured arguments.
         */
        fun provideBillingViewModelFactory(
            address: Address,
            userLegalCountry: Country,
            addressRequired: Boolean,
            goToDeliveryAddress: suspend () -> Unit,
        ): SdkViewModelScope.() -> BillingAddressViewModel = {
            BillingAddressViewModel(
                address = address,
                userLegalCountry = userLegalCountry,
                addressRequired = addressRequired,
                goToDeliveryAddress = goToDeliveryAddress,
            )
        }

        fun billingNavGraph(
            onClose: () -> Unit,
            goToDeliveryAddress: suspend () -> Unit,
            addressRequired: Boolean,
            documentState: DocumentState,
        ): NavGraphBuilder.() -> Unit = {
            composable("/form") {
                BillingAddressForm(onClose, goToDeliveryAddress, addressRequired)
            }
            composable("/document") {
                DocumentScreen(documentState)
            }
        }

        /**
         * The Unit argument is ignored; every invocation maps the captured response, selection and
         * enabled flag again.
         */
        fun countrySelectionStateFactory(
            viewModel: CountrySelectionViewModel,
            response: CountriesResponse,
            selectedCountry: Country?,
            enabled: Boolean,
        ): (Unit) -> Any = {
            viewModel.stateMapper.map(response, selectedCountry, enabled)
        }
    }
}
