package app.dispatch5

import androidx.lifecycle.viewModelScope
import app.account2.HolderResetAction
import app.action3.FlowHelper
import app.analytics3.ActionKind
import app.flags3.Navigator
import app.parking.data.NewCardRedirect
import app.parking2.StoreRunner
import app.vehicle.settings.GetCurrentVinUseCase
import app.flow3.ErrorResult
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import parking.openProviderCardPage

// The parking account's details (route meldeNorAccountDetails, app.ui10 AccountDetailsScreen) on the payment methods
// view model: back, the error closed, and the account's parts edited in the enrollment's screens (the billing address,
// the licence plate), each opened through the navigator that the view model's routes hold (ApiRouteO's, as the account
// panel's SettingsViewModelActions open theirs); a card is added at the provider's card page; the release's card and
// account actions (app.koin2 PaymentMethodsScreenKt's callbacks): a card made the default one or removed, the account
// deleted.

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
 * UrlRequestInvoker); a page that cannot be had shows its error. (Not through the route MeldeNorCardEnrollment, which
 * opens the same page but leaves the details for the settings.)
 */
fun DashboardViewModel.onEditCard() {
    viewModelScope.launch {
        openProviderCardPage(KoinJavaComponent.get(StoreRunner::class.java), NewCardRedirect(), analytics)
            ?.let { DashboardViewModel.publishState(this@onEditCard, it) }
    }
}

/** The details loaded again (the release's reload after a card change): the running load replaced by a new one. */
fun DashboardViewModel.reloadAccount() {
    scope.coroutineContext.cancelChildren()
    scope.launch { refresh() }
}

/** An active card other than the default one tapped: its menu, which makes it the default one. */
fun DashboardViewModel.onShowCardMenu(cardId: String) = setState(state.copy(showCardMenu = cardId))

fun DashboardViewModel.onHideCardMenu() = setState(state.copy(showCardMenu = null))

/** The card made the account's default one (UpdateCard), its menu closed first; the details then loaded again. */
fun DashboardViewModel.onSetDefault(cardId: String) {
    setState(state.copy(showCardMenu = null))
    viewModelScope.launch {
        when (val result = historyFlow.state.setDefaultCard(cardId)) {
            is ErrorResult -> DashboardViewModel.publishState(this@onSetDefault, result)
            else -> reloadAccount()
        }
    }
}

/** The default card or an expired one tapped: the question whether to remove it. */
fun DashboardViewModel.onShowRemoveCardConfirmation(cardId: String) = setState(state.copy(paymentCardIdToRemove = cardId))

fun DashboardViewModel.onDismissRemoveCardConfirmation() = setState(state.copy(paymentCardIdToRemove = null))

/** Confirmed: the card removed from the account (DeleteCardAction, its results handled by DispatchingCollector2 kind 26). */
fun DashboardViewModel.onRemovePaymentCard() {
    val cardId = state.paymentCardIdToRemove ?: return
    setState(state.copy(paymentCardIdToRemove = null, error = null))
    viewModelScope.launch { DeleteCardAction(this@onRemovePaymentCard, cardId)(this) }
}

/** Delete account: the question first. */
fun DashboardViewModel.onDeleteAccountRequest() = setState(state.copy(deleteWarningVisible = true))

fun DashboardViewModel.onDeleteAccountCanceled() = setState(state.copy(deleteWarningVisible = false))

/** Confirmed: the parking account deleted (DeleteParkingAccount), then back; an error shows its error. */
fun DashboardViewModel.onDeleteAccountConfirmed() {
    setState(state.copy(deleteWarningVisible = false))
    viewModelScope.launch {
        when (val result = historyFlow.state.deleteParkingAccount()) {
            is ErrorResult -> DashboardViewModel.publishState(this@onDeleteAccountConfirmed, result)
            else -> onGoBackFromAccount()
        }
    }
}
