/*
 * Collects the flow from analyticsTracker.subscribe() through a kind-1 ServiceFlowCollector.
 */
package app.booking2

import app.flowutil.subscribe

internal suspend fun AppointmentViewModel.collectServiceStatus() {
    analyticsTracker.subscribe()
            .collect(ServiceFlowCollector(this, 1))
}
