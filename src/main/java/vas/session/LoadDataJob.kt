/*
 * Reads the latest delivered vehicle and, only when it has a vin, observes that vin's profile
 * events and collects them with IntentUriCollector kind 0.
 */
package vas.session

import events.ProfileEventQuery
import loading.Loadables
import app.vehicle.delivery.DeliveredVehicle

class LoadDataJob(private val viewModel: QrScannerViewModel) {
    suspend operator fun invoke() {
        val vehicle = Loadables.latest(viewModel.deliveredVehicle) as DeliveredVehicle?
        val vin = vehicle?.vin
        if (vin != null) {
            val query = ProfileEventQuery(vin)
            val events = viewModel.profileEvents.observe(query)
            events.collect(IntentUriCollector(0, viewModel))
        }
    }
}
