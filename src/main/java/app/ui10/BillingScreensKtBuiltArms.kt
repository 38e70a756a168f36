@file:JvmName("BillingScreensKt")
// The billing address screen of BillingScreensKt.kt, which is left out of the build (R8 merged the remote
// parking module's screen, RpaModule, called by no file, whose parts exist nowhere, into this file class).
package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.compose.LambdaDispatcher
import app.compose3.AppLocalization
import app.addressform.Address as Address2
import app.addressform.Country
import app.viewmodel.ViewModelFactory
import billing.address.BillingAddressViewModel
import billing.address.BillingScreenFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Billing address screen Composable.
 */
@Composable
fun BillingAddressScreen(
    address: Address2?,
    userLegalCountry: Country,
    flag: Boolean,
    dependency: LambdaDispatcher
) {
    val serviceLocator = AppLocalization.lokatorLocal.current
    // Fails fast here, because viewModel() below needs an owner to scope the instance and cannot
    // fall back to another one.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val owner = viewModelStoreOwner

    // Uses the owner's default creation extras when it has them, so the factory sees the same
    // saved-state and arguments the default provider would; otherwise it gets no extras.
    val extrasLocal = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }

    // Remembered so the initializer is only re-created when its inputs change.
    val factory = remember(address, userLegalCountry, flag, dependency) {
        BillingScreenFactory(address, userLegalCountry, flag, dependency)
    }

    // With a null key the instance is looked up by class alone, so later changes to address or
    // country reach an existing view model only if the factory is consulted again; the one already
    // in the store is returned as is.
    val billingAddressViewModel: BillingAddressViewModel = viewModel(
        modelClass = BillingAddressViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = ViewModelFactory(factory, serviceLocator),
        extras = extrasLocal
    )

    val screenRenderer = rememberScreenRenderer()
    val state by billingAddressViewModel.uiState.collectState()
    // Remembered per view model so the callback keeps one identity across recompositions and does
    // not invalidate children on every state change.
    val handleAction = remember(billingAddressViewModel) { billingAddressViewModel::onUiEvent }

    screenRenderer.renderTopBar(state = state, onAction = handleAction)
}
