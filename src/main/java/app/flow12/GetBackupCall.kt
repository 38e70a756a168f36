/*
 * Loads a VehicleServicesBackupApi from the Loader and returns its getVehicleServicesBackup
 * response to the caller untyped.
 */
package app.flow12

import app.loader.Loader
import cz.prinenix.api.bff.v1.VehicleServicesBackupApi

class GetBackupCall(
    private val repository: Loader,
) {
    suspend operator fun invoke(): Any? {
        val api = repository.loadNext<VehicleServicesBackupApi>()
        return api.getVehicleServicesBackup()
    }
}
