package vas.session

import loading.Loadables
import app.vehicle.delivery.DeliveredVehicle
import viewmodel.StateUpdates

class ResolveStateJob(private val viewModel: QrScannerViewModel) {
    suspend operator fun invoke() {
        val vehicle = Loadables.latest(viewModel.deliveredVehicle) as DeliveredVehicle?
        val vin = vehicle?.vin
        // The lookup runs only when a delivered vehicle with a vin is known.
        val record = if (vin != null) viewModel.vehicleLookup.find(vin) else null
        // The vehicle counts as missing when no vin is known or the lookup finds nothing.
        viewModel.vehicleMissing = record == null
        // State is updated after vehicleMissing is set, so the action reads the new value.
        StateUpdates.update(viewModel, QrScannerAction(viewModel, 1))
    }
}
