package app.actions3

import app.flow3.UiEvent
import app.vehicle.delivery.DeliveredVehicle

class TemperatureUpdater(
    private val owner: ClimateStatusProvider,
    private val vehicle: DeliveredVehicle
) {

    /**
     * Applies the UI event to the settings entry keyed by this vehicle's VIN.
     */
    suspend operator fun invoke(uiEvent: UiEvent<*>) {
        with(owner) {
            todoRepository.applyUpdate(vehicle.vin.value, uiEvent)
        }
    }
}
