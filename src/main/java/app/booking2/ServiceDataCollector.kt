/*
 * Collects the event bus's service data through a kind-0 ServiceFlowCollector.
 */
package app.booking2

internal suspend fun AppointmentViewModel.collectServiceData() {
    eventBus.observeServiceData().collect(ServiceFlowCollector(this, 0))
}
