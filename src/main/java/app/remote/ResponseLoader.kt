package app.remote

import app.chargingstation.api.ChargingStationRepository
import app.remote.model.CachedResponse

class ResponseLoader(val repository: ChargingStationRepository) {

    /**
     * Starts null and is not set by load here.
     */
    var cachedResponse: CachedResponse? = null

    /**
     * Each call fetches from the repository again.
     */
    suspend fun load() = repository.fetch()
}
