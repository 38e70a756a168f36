/*
 * Feeds the purchase state's consent flag into the reminder context's update and collects that
 * flow, after withMinimumLoading, into a ChildStateCollector.
 */
package app.consent2

import app.bookinglist.ReminderContext
import app.bookinglist.ThirdPartyOffersUpdate
import app.licenses.update
import app.screens2.withMinimumLoading

suspend fun observeConsent(viewModel: PurchaseViewModel) {
    // Both casts throw ClassCastException on any other state or context type.
    val isConsented = (viewModel.state as ConsentDialogState).isConsented
    val contactContext = (viewModel.productSource.context as ReminderContext)
    val altStateFlow = contactContext.update(isConsented).withMinimumLoading()
    altStateFlow.collect(ChildStateCollector(viewModel, 1))
}
