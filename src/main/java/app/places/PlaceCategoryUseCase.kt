package app.places

import app.action3.FlowHelper
import app.map.ReadValueGetter
import app.places2.ChargingStationFilter
import app.places2.Hotel
import app.places2.PlaceCategory
import app.places2.Restaurant
import app.places2.VenueDetails
import app.poi2.NearbyPlacesSearchCall
import app.poi2.PlacesRepository
import app.poi2.PoiFilterViewModel
import app.poi2.PoiDependencies
import app.ui9.toAddress
import app.ui9.toChargingStation
import app.ui9.toGasStation
import app.ui9.toLatLng
import app.ui9.toParkingPlace
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import map.overlay.CameraPosition

/**
 * The map's places of one category: those the places repository loaded for the selected category (the POI detail
 * flow combines them with the filters and, for chargers, their availability). While they are observed, the places
 * of the category around each position the map's camera stops at (within its radius) are searched nearby
 * ([NearbyPlacesSearchCall]), narrowed by the map's charging filter (chargers only), and loaded into the repository;
 * a changed charging filter searches again, the places found under the one before dropped first.
 *
 * @param places the places repository of the map these places belong to.
 * @param backend the places' backend (the maps APIs' loaders) the nearby search runs on.
 * @param camera the map's camera state, where the map stopped.
 * @param filter the map's charging filter (the charging filter screen's, PoiFilterViewModel's filter state).
 */
class PlaceCategoryUseCase(private val places: ChargerSource, private val backend: PoiDependencies, private val camera: ReadValueGetter,
                           private val filter: SourceGetter) {
    /** The charging filter the loaded places were searched with (the default one until the filter is applied). */
    private var searched: Any? = PoiFilterViewModel.defaultFilter

    /** The loaded places of [category] (null while none are loaded). */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    fun observe(category: PlaceCategory): Flow<List<VenueDetails>?> = merge(
        (places as PlacesRepository).places,
        combine((camera() as StateFlow<CameraPosition?>).filterNotNull(), FlowHelper.toFlow(filter)) { position, chargingFilter ->
            position to chargingFilter as ChargingStationFilter
        }.transformLatest<Pair<CameraPosition, ChargingStationFilter>, List<VenueDetails>?> { (position, chargingFilter) ->
            if (chargingFilter != searched) places.clearPlaces()
            searched = chargingFilter
            val found = NearbyPlacesSearchCall(backend, category, position.location, position.radius, chargingFilter).call().body()
            places.loadPlaces(found?.nearbyPlaces.orEmpty().mapNotNull {
                when (it.placeType) {
                    "CHARGING_STATION" -> it.toChargingStation()
                    "GAS_STATION", "PAY_GAS_STATION" -> it.toGasStation()
                    "PARKING", "PAY_PARKING", "PAY_PARKING_ZONE" -> it.toParkingPlace()
                    // A restaurant or hotel as the nearby place gives it (no contact, hours, review or price level yet)
                    "RESTAURANT" -> Restaurant(it.id, it.name, it.address?.toAddress(), it.address?.formattedAddress.orEmpty(),
                        it.location.toLatLng(), emptyList(), null, it.openNow, null, null, null, null, null)
                    "HOTEL" -> Hotel(it.id, it.name, it.address?.toAddress(), it.address?.formattedAddress.orEmpty(),
                        it.location.toLatLng(), emptyList(), null, null)
                    // No mapping of the other place types (service partners) exists in the build: they are not loaded
                    else -> null
                }
            }, position.location)
        },
    )
}
