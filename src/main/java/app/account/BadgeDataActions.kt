package app.account

import androidx.lifecycle.viewModelScope
import app.analytics3.ActionKind
import app.booking.model.PendingRequest
import app.flags3.Navigator
import java.time.LocalDate
import kotlinx.coroutines.launch
import teldatro.ServiceDetailViewModel

// The reward claim's confirmation (BadgeDataViewModel, app.ui10.ClaimRewardConfirmationScreen): the actions that the
// release's form (the left-out app/ui4/ServiceDetailsScreens.kt) binds.

private val BadgeDataViewModel.navigator: Navigator get() = dataRepository.listener as Navigator

/** The error shown in place of the form was taken note of: the form shows again. */
fun BadgeDataViewModel.onErrorConsumed() = updateState { copy(error = null) }

/** The pickup date's button: the date picker opens. */
fun BadgeDataViewModel.onPickupDate() = updateState { copy(isDatePickerDialogVisible = true) }

fun BadgeDataViewModel.onDatePickerDialogSet(date: LocalDate) = updateState { copy(pickupDate = date, isDatePickerDialogVisible = false) }

fun BadgeDataViewModel.onDatePickerDismiss() = updateState { copy(isDatePickerDialogVisible = false) }

fun BadgeDataViewModel.onAdditionalInformationChange(text: String) = updateState { copy(additionalInformation = text) }

/**
 * Adding or changing the dealer: the service partner search, opened to pick a service (the coordinator's Catalog's
 * pending request, PendingRequest.ServiceDetail), whose pick becomes the selected service, the partner shown.
 */
fun BadgeDataViewModel.onSearchServicePartner() {
    (dataSource.catalog.viewModel as ServiceDetailViewModel).pendingRequest = PendingRequest.ServiceDetail
    navigator.navigate(ActionKind.SearchService)
}

/** The partner's details (its contact). */
fun BadgeDataViewModel.onViewServiceDetails() = navigator.navigate(ActionKind.LoyaltyProgramServicePartnerDetail)

/** The claim sent for the partner and pickup date chosen (PickupSubmitCollector); nothing before both are. */
fun BadgeDataViewModel.onConfirm() {
    val partner = state.servicePartnerInfo ?: return
    val pickupDate = state.pickupDate ?: return
    viewModelScope.launch { PickupSubmitCollector(this@onConfirm, partner.id, pickupDate).run() }
}
