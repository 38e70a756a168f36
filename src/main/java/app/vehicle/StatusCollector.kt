/*
 * Passes each Capabilities value to the view model's battery-state handler.
 */
package app.vehicle

import app.vehicle.delivery.Capabilities

class StatusCollector(private val viewModel: VehicleViewModel) {

    suspend operator fun invoke(capabilities: Capabilities) {
        viewModel.handleBatteryState(capabilities)
    }
}
