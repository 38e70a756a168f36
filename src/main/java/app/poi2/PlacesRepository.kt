/*
 * Holds the loaded places, an address-keyed cache and the selected category. Loads and clears
 * share one mutex, so a cache update and a clear never interleave. Selecting a different object
 * clears the cache and places first, while execute resets only places and selection and leaves the
 * cache filled.
 */
package app.poi2

import callbacks.SuspendAction
import app.dispatch3.CoroutineConfig
import app.places.ChargerSource
import app.places2.OptionalFeature
import app.places2.PlaceCategory
import app.places2.Address
import app.places2.VenueDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import map.overlay.GeoLocation

class PlacesRepository : ChargerSource, SuspendAction {

    @JvmField val maxCacheSize = 1000

    private val _places = MutableStateFlow<List<VenueDetails>?>(null)
    val places = _places.asStateFlow()

    // The names AddPoisToCacheLambda, FilterAction and ChargingFlowAction read.
    @JvmField val placesState = _places
    @JvmField val placesFlow = places

    private val mutex = Mutex()

    /**
     * Keeps insertion order and holds one entry per address, with a null address allowed as a key;
     * clearPlaces empties it only while holding the mutex.
     */
    private val cacheData =
        LinkedHashMap<Address?, VenueDetails>()

    /** The cache by address, nearest first once trimmed; AddPoisToCacheLambda fills it. */
    @JvmField val cache = cacheData

    override suspend fun execute() {
        _places.value = null
        _selectedItemId.value = null
    }

    suspend fun loadPlaces(
        chargingStationsResponse: List<VenueDetails>,
        target: GeoLocation?,
    ) {
        mutex.withLock {
            // The lock stays held across the dispatcher switch, so a concurrent clearPlaces waits
            // until the cache update has finished.
            withContext(CoroutineConfig.dispatcher) {
                addPoisToCache(chargingStationsResponse, target)
            }
        }
    }

    /** Runs AddPoisToCacheLambda, the cache update, in the scope of the load. */
    private suspend fun CoroutineScope.addPoisToCache(pois: List<VenueDetails>, target: GeoLocation?) =
        (AddPoisToCacheLambda(this@PlacesRepository, pois, target, null) as suspend CoroutineScope.() -> Unit)(this)

    suspend fun clearPlaces() {
        mutex.withLock {
            cacheData.clear()

            _places.value = null
        }
    }

    private val _selectedItemId = MutableStateFlow<PlaceCategory?>(null)
    /**
     * Both names expose the mutable flow itself, so writes made through them skip the clearing
     * done in selectPlace.
     */
    val selectedItemId = _selectedItemId
    @JvmField val selectedPlaceFlow = _selectedItemId

    suspend fun selectPlace(location: PlaceCategory?) {
        // This compares identity: an equal but distinct object still clears the cache, and only
        // the same instance keeps it.
        if (location !== selectedItemId.value) {
            clearPlaces()
        }
        _selectedItemId.value = location
    }
}
