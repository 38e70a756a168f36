package app.flow12

import app.loader.Loader
import cz.prinenix.api.bff.v1.VehicleServicesBackupApi
import cz.prinenix.api.bff.v1.VehicleServicesBackupCreationRequestDto

class CreateBackupCall(
    private val repository: Loader,
    private val vin: String,
    private val securityPin: String,
) {
    /**
     * Requests a services backup for one vehicle, identified by its VIN and authorised by the
     * security PIN.
     */
    suspend operator fun invoke(): Any? {
        val api = repository.loadNext<VehicleServicesBackupApi>()
        val body = VehicleServicesBackupCreationRequestDto(vin, securityPin)
        return api.createVehicleServicesBackup(body)
    }
}
