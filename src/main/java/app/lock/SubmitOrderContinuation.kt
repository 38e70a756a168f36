/*
 * Saves a UI status event keyed by the vehicle's VIN, after casting the repository's store to the
 * status data repository.
 */
package app.lock

import app.flow3.UiEvent
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.status.VehicleStatus
import app.status.data.VehicleStatusRepository as StatusStore

suspend fun VehicleStatusRepository.submitOrderStatus(
  vehicle: DeliveredVehicle,
  status: UiEvent<VehicleStatus>,
) {
  (store as StatusStore).saveStatus(vehicle.vin.value, status)
}
