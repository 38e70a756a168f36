/*
 * Deletes the vehicle services backup for the given vehicle id through the first loaded
 * VehicleServicesBackupApi.
 */
package app.viewmodel

import cz.prinenix.api.bff.v1.VehicleServicesBackupApi

class DeleteServicesBackup(
    private val repository: ServiceHandles,
    private val vehicleId: String
) {
    suspend operator fun invoke() = repository.settings.loadFirst<VehicleServicesBackupApi>()
        .deleteVehicleServicesBackup(vehicleId)
}
