/*
 * Shows two Compose screens. BillingAddressScreen gets a BillingAddressViewModel from the current
 * ViewModelStoreOwner, built through a remembered BillingScreenFactory wrapped in ViewModelFactory
 * with the service locator. It then collects the view model's uiState and hands that state and the
 * view model's event handler to the renderer's top bar. RpaModule collects four flows from a
 * StateHolder and picks one content composable: first by the hidden flag, then by a FINISHED
 * error, then by parking direction. Every branch gets the dismissed flag, and
 * stateHolder::closeRPAModule as its dismiss callback.
 */
@file:JvmName("BillingScreensKt")
package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.compose.LambdaDispatcher
import app.compose3.AppLocalization
import app.flow.holder.StateHolder
import app.alerts.ErrorCode
import app.drive.ui.ParkingDirection
import app.addressform.Address as Address2
import app.models.AddressTypography
import app.addressform.Country
import app.viewmodel.ViewModelFactory
import billing.address.BillingAddressViewModel
import billing.address.BillingScreenFactory
import client.LocalizedStrings
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.ui.Modifier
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
    // Throws IllegalStateException with this message when no owner is provided in the composition,
    // so the screen cannot run without one.
    val localOnLongClick1 = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val viewModel = localOnLongClick1

    // Owners that supply a default factory pass their own creation extras; any other owner gets
    // empty extras.
    val extrasLocal = if (viewModel is HasDefaultViewModelProviderFactory) {
        viewModel.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }

    // Remembered so the initializer is only re-created when its inputs change.
    val factory = remember(address, userLegalCountry, flag, dependency) {
        BillingScreenFactory(address, userLegalCountry, flag, dependency)
    }

    // With a null key the view model is stored under its class in the owner's store, so later
    // recompositions return the existing instance and a newly remembered factory is not used.
    val billingAddressViewModel: BillingAddressViewModel = viewModel(
        modelClass = BillingAddressViewModel::class,
        viewModelStoreOwner = viewModel,
        key = null,
        factory = ViewModelFactory(factory, serviceLocator),
        extras = extrasLocal
    )

    val screenRenderer = ContentPresenter.rememberScreenRenderer()
    val state by billingAddressViewModel.uiState.collectState()
    // Remembered per view model so the bound reference stays the same across recompositions.
    val handleAction = remember(billingAddressViewModel) { billingAddressViewModel::onUiEvent }

    val localTypography = AddressTypography.DEFAULT

    screenRenderer.renderTopBar(state = state, onAction = handleAction)
}

/**
 * RpaModule wrapper for the parking screens.
 *
 * Picks the screen to show from the state in [StateHolder].
 */
@Composable
internal fun RpaModule(
        modifier: Modifier,
        stateHolder: StateHolder
) {
    val isModuleDismissed by stateHolder.dismissed.collectState()
    val rpaStatusData by stateHolder.rpaStatus.collectState()
    val hideRpaModule by stateHolder.hidden.collectState()
    val rpaError by stateHolder.error.collectState()

    // Order matters: hidden wins over everything, so hidden true with a FINISHED error still shows
    // ModuleContent.
    if (hideRpaModule) {
        ParkingScreens.ModuleContent(
            modifier = modifier,
            dismissModule = isModuleDismissed,
            onDismiss = stateHolder::closeRPAModule
        )
    } else if (rpaError == ErrorCode.FINISHED) {
        // As an expression this must cover every direction; Occupied and Interrupted share the
        // pull-out title, and Free uses the parking title.
        val finishScreenTitle = when (rpaStatusData) {
            ParkingDirection.Occupied -> LocalizedStrings.localize(key = "pullout_finished_title")
            ParkingDirection.Free -> LocalizedStrings.localize(key = "parking_finished_title")
            ParkingDirection.Interrupted -> LocalizedStrings.localize(key = "pullout_finished_title")
        }

        FinishedScreens.FinishedContent(
            modifier = modifier,
            title = finishScreenTitle,
            dismissModule = isModuleDismissed,
            onDismiss = stateHolder::closeRPAModule
        )
    } else {
        // Reached only when the module is not hidden and the error is not FINISHED.
        when (rpaStatusData) {
            ParkingDirection.Free -> {
                ParkingFinishedComposables.ParkingContent(
                    modifier = modifier,
                    stateHolder = stateHolder,
                    dismissModule = isModuleDismissed,
                    onDismiss = stateHolder::closeRPAModule
                )
            }
            // Occupied and Interrupted both show the waiting screen.
            ParkingDirection.Occupied,
            ParkingDirection.Interrupted -> {
                WaitingScreens.WaitingContent(
                    modifier = modifier,
                    dismissModule = isModuleDismissed,
                    onDismiss = stateHolder::closeRPAModule
                )
            }
        }
    }
}
