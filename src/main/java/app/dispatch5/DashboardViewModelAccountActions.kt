package app.dispatch5

import app.action3.FlowHelper
import app.analytics3.ActionKind
import app.flags3.Navigator

// The parking account's details (route meldeNorAccountDetails, app.ui10 AccountDetailsScreen) on the payment methods
// view model: back, the error closed, and the account's parts edited in the enrollment's screens (the billing address,
// the licence plate, a card added), each opened through the navigator that the view model's routes hold (ApiRouteO's,
// as the account panel's SettingsViewModelActions open theirs).

/** Back: the held ListenerInvoker pops the back stack. */
fun DashboardViewModel.onGoBackFromAccount() {
    FlowHelper.trigger(navigator)
}

/** The error is closed. */
fun DashboardViewModel.onCloseError() = setState(state.copy(error = null))

/** Edits the billing address (MeldeNorBillingAddress). */
fun DashboardViewModel.onEditBillingAddress() = (settings.navigator as Navigator).navigate(ActionKind.MeldeNorBillingAddress)

/** Edits the licence plate (MeldeNorLicensePlate). */
fun DashboardViewModel.onEditLicensePlate() = (settings.navigator as Navigator).navigate(ActionKind.MeldeNorLicensePlate)

/** Adds a payment card (MeldeNorCardEnrollment). */
fun DashboardViewModel.onEditCard() = (settings.navigator as Navigator).navigate(ActionKind.MeldeNorCardEnrollment)
