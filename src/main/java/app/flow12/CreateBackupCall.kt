package app.flow12

import app.loader.Loader
import cz.prinenix.api.bff.v1.VehicleServicesBackupApi
import cz.prinenix.api.bff.v1.VehicleServicesBackupCreationRequestDto

class CreateBackupCall(
    private val repository: Loader,
    private val vin: String,
    private val vehicleName: String,
) {
    /**
     * Requests a services backup for one vehicle, identified by its VIN and named after the
     * vehicle name, which the request sends as the backup name.
     */
    suspend operator fun invoke(): Any? {
        val api = repository.loadNext<VehicleServicesBackupApi>()
        val body = VehicleServicesBackupCreationRequestDto(vin, vehicleName)
        return api.createVehicleServicesBackup(body)
    }
}
