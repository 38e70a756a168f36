package app.binding2

import cz.prinenix.api.bff_garage.v2.GarageApi
import garage.render.RenderMapper

class GetGarageContinuation(private val repository: RepositoryBinding, private val vehicleIds: List<String>) {
    suspend operator fun invoke(): Any? {
        val api = repository.store.loadNext<GarageApi>()
        // The backend receives labels derived from the ids, not the ids themselves.
        val modelStatusLabels = RenderMapper.modificationLabels(vehicleIds)
        return api.getGarage(modelStatusLabels)
    }
}
