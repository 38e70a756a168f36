package app.lock

import app.flow3.UiEvent
import app.vehicle.delivery.DeliveredVehicle

suspend fun VehicleStatusRepository.submitOrderStatus(
  vehicle: DeliveredVehicle,
  status: UiEvent,
) {
  // Status is keyed by VIN, so a later save replaces the earlier one.
  statusStore.saveStatus(vehicle.vin, status)
}
