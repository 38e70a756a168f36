/*
 * Fetches the garage from GarageApi, which is loaded from the repository's store, passing
 * getGarage the labels that modificationLabels builds from the given account modes.
 */
package app.binding2

import cz.prinenix.api.bff_garage.v2.GarageApi
import app.vehicle.delivery.AccountMode
import garage.render.modificationLabels

class GetGarageContinuation(private val repository: RepositoryBinding, private val vehicleIds: List<AccountMode>) {
    suspend operator fun invoke(): Any? {
        val api = repository.store.loadNext<GarageApi>()
        val modelStatusLabels = vehicleIds.modificationLabels()
        return api.getGarage(modelStatusLabels)
    }
}
