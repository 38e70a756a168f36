package app.viewmodel

import cz.prinenix.api.bff.v1.VehicleServicesBackupApi
import cz.prinenix.api.bff.v1.ApplyVehicleServicesBackupRequestDto

/**
 * Sends the stored backup string unchanged as the request body for one vehicle.
 */
class ApplyServicesBackup(
    private val repository: ServiceHandles,
    private val vehicleId: String,
    private val backupData: String
) {
    suspend operator fun invoke() = repository.settings.loadFirst<VehicleServicesBackupApi>()
        .applyVehicleServicesBackup(vehicleId, ApplyVehicleServicesBackupRequestDto(backupData))
}
