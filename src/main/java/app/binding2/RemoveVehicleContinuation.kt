/*
 * Removes one vehicle by ID through GarageApi, loaded from the repository's store, and returns the
 * API's result.
 */
package app.binding2

import cz.prinenix.api.bff_garage.v2.GarageApi

class RemoveVehicleContinuation(private val repository: RepositoryBinding, private val vehicleId: String) {
    suspend operator fun invoke(): Any? {
        val api = repository.store.loadNext<GarageApi>()
        return api.removeVehicle(vehicleId)
    }
}
