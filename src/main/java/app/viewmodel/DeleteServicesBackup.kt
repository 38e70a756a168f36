package app.viewmodel

/**
 * Removes the services backup stored for the given vehicle.
 */
class DeleteServicesBackup(
    private val repository: ServiceHandles,
    private val vehicleId: String
) {
    suspend operator fun invoke() = repository.apiProvider.getApi()
        .deleteVehicleServicesBackup(vehicleId)
}
