package app.lock

import app.vehicle.delivery.DeliveredVehicle

/**
 * Updates the loading state with whether a status is stored for the vehicle, if silent loading is enabled.
 */
suspend fun UnlockUseCaseConfig.saveConsentStatus(
  statusRepository: VehicleStatusRepository,
  vehicle: DeliveredVehicle,
) {
  // Without silent loading the loading state is left unchanged.
  if (isNotifySilentLoading) {
    val statusStore = statusRepository.statusStore
    val setConst = statusStore.hasStatus(vehicle.vin)
    // The loading flag becomes true when a status already exists for this VIN.
    statusStore.loading.value = setConst
  }
}
