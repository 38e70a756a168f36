package app.lock

import app.vehicle.delivery.DeliveredVehicle
import app.status.data.VehicleStatusRepository as StatusStore

/**
 * Updates the loading state with whether a status is stored for the vehicle, if silent loading is enabled.
 */
suspend fun NotifyParams.saveConsentStatus(
  statusRepository: VehicleStatusRepository,
  vehicle: DeliveredVehicle,
) {
  // Without silent loading the loading state is left unchanged.
  if (isNotifySilentLoading) {
    val statusStore = statusRepository.store as StatusStore
    val setConst = statusStore.hasStatus(vehicle.vin.value)
    // The loading flag becomes true when a status already exists for this VIN.
    statusStore.loading.value = setConst
  }
}
