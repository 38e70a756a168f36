package app.dispatch5

import androidx.lifecycle.viewModelScope
import app.account2.HolderResetAction
import app.action3.FlowHelper
import app.analytics3.ActionKind
import app.flags3.Navigator
import app.parking.data.NewCardRedirect
import app.parking2.StoreRunner
import app.vehicle.settings.GetCurrentVinUseCase
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import parking.openProviderCardPage

// The parking account's details (route meldeNorAccountDetails, app.ui10 AccountDetailsScreen) on the payment methods
// view model: back, the error closed, and the account's parts edited in the enrollment's screens (the billing address,
// the licence plate), each opened through the navigator that the view model's routes hold (ApiRouteO's, as the account
// panel's SettingsViewModelActions open theirs); a card is added at the provider's card page.

/** Back: the held ListenerInvoker pops the back stack. */
fun DashboardViewModel.onGoBackFromAccount() {
    FlowHelper.trigger(navigator)
}

/** The error is closed. */
fun DashboardViewModel.onCloseError() = setState(state.copy(error = null))

/** Edits the billing address (MeldeNorBillingAddress). */
fun DashboardViewModel.onEditBillingAddress() = (settings.navigator as Navigator).navigate(ActionKind.MeldeNorBillingAddress)

/**
 * Edits the chosen car's licence plate (MeldeNorLicensePlate): as the car details' plate row does
 * (app.certificate2.EditLicensePlateHandler), the car's VIN goes into the shared holder first, so the step edits that
 * car (VehicleSettingsUseCase: Enrolled) instead of adding one.
 */
fun DashboardViewModel.onEditLicensePlate() {
    viewModelScope.launch {
        KoinJavaComponent.get<HolderResetAction>(HolderResetAction::class.java).holder.value =
            KoinJavaComponent.get<GetCurrentVinUseCase>(GetCurrentVinUseCase::class.java)().value
        (settings.navigator as Navigator).navigate(ActionKind.MeldeNorLicensePlate)
    }
}

/**
 * Adds a payment card at the provider's card page, as the parking payment's add card does (parking.addNewCard: the
 * account's payment url, StoreRunner, with NewCardRedirect's return links, in a custom tab through the view model's
 * UrlRequestInvoker); a page that cannot be had shows its error. (The route MeldeNorCardEnrollment's screen exists
 * nowhere.)
 */
fun DashboardViewModel.onEditCard() {
    viewModelScope.launch {
        openProviderCardPage(KoinJavaComponent.get(StoreRunner::class.java), NewCardRedirect(), analytics)
            ?.let { DashboardViewModel.publishState(this@onEditCard, it) }
    }
}
