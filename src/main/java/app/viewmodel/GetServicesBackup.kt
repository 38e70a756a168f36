package app.viewmodel

import cz.prinenix.api.bff.v1.VehicleServicesBackupApi

/**
 * Reads the services backup; the call takes no vehicle id.
 */
class GetServicesBackup(
    private val repository: ServiceHandles
) {
    suspend operator fun invoke() = repository.settings.loadFirst<VehicleServicesBackupApi>()
        .getVehicleServicesBackup()
}
