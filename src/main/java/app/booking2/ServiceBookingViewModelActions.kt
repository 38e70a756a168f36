package app.booking2

import app.booking.model.PendingRequest
import kotlinx.coroutines.launch
import teldatro.ServiceDetailViewModel

/*
 * The service partner search screen's actions on ServiceBookingViewModel (the search service route): the typed
 * search (ClearServiceStateAction: the value stored, then the partners searched, or the pending ones collected for an
 * empty search; a newer search cancels the one still running, the view model's job), a partner chosen (its detail
 * opened by serviceDetailSelectAction), the location updates that its region flow reads switched on and off while
 * the screen shows, back (the navigator), the error cleared.
 */

/** Searches the service partners for [query]. */
fun ServiceBookingViewModel.onSearch(query: String) {
    job?.cancel()
    job = launch { ClearServiceStateAction(this@onSearch, query)() }
}

/**
 * Opens the chosen partner's detail; a search opened to pick a service (PendingRequest.ServiceDetail: the reward
 * claim's dealer) makes the partner the selected service (the profile gateway's) and goes back instead.
 */
fun ServiceBookingViewModel.onSelectService(item: ServiceItem) {
    if (pendingRequest == PendingRequest.ServiceDetail) {
        (profileGateway.viewModel as ServiceDetailViewModel).selectedServiceState.value = item
        listenerInvoker.invoke()
    } else serviceDetailSelectAction(item.serviceDetail)
}

/** Starts the location updates (the region flow the view model collects). */
fun ServiceBookingViewModel.onStartLocationUpdates() {
    startUpdatesAction.invoke()
}

/** Stops the location updates. */
fun ServiceBookingViewModel.onStopLocationUpdates() {
    stopUpdatesAction.invoke()
}

/** Back to the previous screen. */
fun ServiceBookingViewModel.onGoBack() {
    listenerInvoker.invoke()
}

/** Clears the shown error (its button was pressed). */
fun ServiceBookingViewModel.onConsumeError() {
    setState(state.copy(error = null))
}
