/*
 * Records a state update, then subscribes a calendar event built from the partner name and booking
 * time, and suspends until that subscription yields its result.
 */
package app.booking2

import app.collect.awaitResult
import app.events3.CalendarEventTarget
import app.events3.EventHub
import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope

// Sends the service partner name and booking time to the event hub.
class FetchSlotsCoroutine(
    private val scope: CoroutineScope,
    private val owner: VehicleDetailViewModel
) {
    suspend fun run() {
        StateUpdater.update(scope, ActionFactory(owner, 2))

        val vehicleStore = owner.vehicleStore
        // A null name becomes the text "null", since toString on a nullable value gives that.
        val partnerName = owner.state.servicePartnerName.toString()
        val bookingDateTime = owner.state.bookingDateTime

        val eventHub = vehicleStore.owner as EventHub

        eventHub.subscribe(CalendarEventTarget(partnerName, bookingDateTime)).awaitResult()
    }
}
