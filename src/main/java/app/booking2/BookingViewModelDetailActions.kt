package app.booking2

import androidx.lifecycle.viewModelScope
import app.deeplink2.DeeplinkHandler
import app.flow3.SuccessResult
import app.ui9.StateUpdater
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

// The service partner detail screen's actions (app.ui9 ServiceScreens' ServiceDetailScreen), over the steps that
// the view model's package holds for them: the country's booking flow (CountryRedirectCoroutine), the phone
// (ServiceBookingSubmitter: the tel handler) and e-mail (CollectFlowAction: the mailto handler) links, the
// market-specific quotation or super card flow (BookingFlowCollector), the partner's map detail
// (MapSearchDetailAction) and the partner selection through the service requests (select: VehicleRequestService,
// remove: ServiceSaveFlow, as app.poi's service partner view model does).

/** Book: the booking flow of the user's country (CZ, FR, NL; any other leaves the screen). */
fun BookingViewModel.onServiceBook() {
    viewModelScope.launch { CountryRedirectCoroutine(this, this@onServiceBook).run() }
}

/** The loaded partner (dialogState) on the map's detail; nothing while no detail is loaded. */
fun BookingViewModel.onShowOnMap() {
    dialogState?.let { vehicleRepository(it) }
}

/** Asks in a dialog before this service becomes the user's service partner. */
fun BookingViewModel.onSelectService() {
    setState { copy(isSelectServiceDialogVisible = true) }
}

fun BookingViewModel.onSelectServiceDialogDismiss() {
    setState { copy(isSelectServiceDialogVisible = false) }
}

/**
 * Confirmed: the service is saved as the partner; on success the state's partner is this service, and the screen
 * goes back where it was opened to pick one (shouldGoBackOnServiceSelection).
 */
fun BookingViewModel.onSelectServiceDialogConfirm() {
    onSelectServiceDialogDismiss()
    StateUpdater.update(this, ServiceLinkFactory(this, 11))
    val serviceId = state.serviceId ?: return
    viewModelScope.launch {
        serviceRepository.loadServiceDetail(serviceId).collect { result ->
            if (result is SuccessResult<*>) {
                setState { copy(servicePartnerId = serviceId) }
                if (state.shouldGoBackOnServiceSelection) onGoBack()
            }
        }
    }
}

/** The user's service partner is cleared through the save flow; on success the state has no partner. */
fun BookingViewModel.onRemoveService() {
    viewModelScope.launch {
        val flow = partnerRepository.handle(Unit) as Flow<*>
        flow.collect { result ->
            if (result is SuccessResult<*>) setState { copy(servicePartnerId = null) }
        }
    }
}

fun BookingViewModel.onPhoneNumber(phoneNumber: String) {
    viewModelScope.launch { ServiceBookingSubmitter(this@onPhoneNumber, phoneNumber)(this) }
}

fun BookingViewModel.onEmail(email: String) {
    viewModelScope.launch { CollectFlowAction(this, this@onEmail, email)() }
}

/** The partner's website, opened as the booking links are (handleEvent). */
fun BookingViewModel.onWebsite(website: String) {
    val url = website.toHttpUrlOrNull() ?: "https://$website".toHttpUrlOrNull() ?: return
    (urlOpener.owner as DeeplinkHandler).openUrl(url.toUrl(), true, true, false, false)
}

fun BookingViewModel.onOpenMarketSpecificWebsite() {
    viewModelScope.launch { BookingFlowCollector(this@onOpenMarketSpecificWebsite)(this) }
}

fun BookingViewModel.onDismissError() {
    setState { copy(error = null) }
}
