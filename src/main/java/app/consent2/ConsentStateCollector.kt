/*
 * Feeds the link-account consent state's flag into the contact context's update and collects that
 * flow, after withMinimumLoading, into a DetailStateCollector.
 */
package app.consent2

import app.bookinglist.ContactContext
import app.bookinglist.MarketingConsentUpdate
import app.licenses.update
import app.screens2.withMinimumLoading

suspend fun collectConsentState(viewModel: LinkAccountViewModel) {
    // Both casts throw ClassCastException on any other state or context type.
    val isConsented = (viewModel.state as ConsentUiState).isConsented
    val contactContext = (viewModel.accountSource.context as ContactContext)
    val altStateFlow = contactContext.update(isConsented).withMinimumLoading()
    altStateFlow.collect(DetailStateCollector(viewModel, 1))
}
