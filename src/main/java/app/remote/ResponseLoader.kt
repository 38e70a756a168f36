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

    /** [cachedResponse] under the name that the pairing screen's setter uses. */
    var cached: CachedResponse?
        get() = cachedResponse
        set(value) {
            cachedResponse = value
        }

    /** [load] under the name that the form's bound reference calls. */
    suspend fun fetch(): CachedResponse = load()

    /** [load] under the name that the pairing view model is given. */
    suspend fun getPrivorio(): CachedResponse = load()

    /** The configuration kept in [cachedResponse]; reading it before one is kept fails. */
    val cachePrivorio: CachedResponse
        get() = checkNotNull(cachedResponse) { "No charging station configuration is kept" }
}

/** The wallbox onboarding configuration, the one request [ResponseLoader.load] makes. */
private suspend fun ChargingStationRepository.fetch(): CachedResponse = getSupportedConfiguration()
