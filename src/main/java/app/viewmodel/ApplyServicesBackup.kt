package app.viewmodel

import cz.prinenix.api.bff.v1.VehicleServicesBackupApi
import cz.prinenix.api.bff.v1.ApplyVehicleServicesBackupRequestDto

/**
 * Applies the backup with the given id to the vehicle with the given VIN.
 */
class ApplyServicesBackup(
    private val repository: ServiceHandles,
    private val backupId: String,
    private val vin: String
) {
    suspend operator fun invoke() = repository.settings.loadFirst<VehicleServicesBackupApi>()
        .applyVehicleServicesBackup(backupId, ApplyVehicleServicesBackupRequestDto(vin))
}
