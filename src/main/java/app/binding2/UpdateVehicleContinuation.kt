/*
 * Sends an update for one vehicle through GarageApi, loaded from the repository's store, and
 * returns the API's result.
 */
package app.binding2

import cz.prinenix.api.bff_garage.v2.GarageApi
import cz.prinenix.api.bff_garage.v2.VehiclePatchDto
import app.settings8.VehiclePatch

class UpdateVehicleContinuation(private val repository: RepositoryBinding, private val vehicleId: String, private val patch: VehiclePatch) {
    suspend operator fun invoke(): Any? {
        val api = repository.store.loadNext<GarageApi>()
        // The DTO is built from the patch's name alone.
        val dto = VehiclePatchDto(patch.name)
        return api.updateVehicle(vehicleId, dto)
    }
}
