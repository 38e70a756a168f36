package app.places

import app.places2.PlaceCategory
import app.poi2.PlacesRepository

/**
 * Searches the map for places of one category nearby: the category becomes the places
 * repository's selected one (its cached places are dropped when the category changes), and the
 * map's place loading follows that selection. A null category clears the search.
 *
 * @param places the places repository of the map this search belongs to.
 */
class PlaceSearchUseCase(private val places: ChargerSource) {

    suspend fun searchNearby(category: PlaceCategory?) {
        (places as PlacesRepository).selectPlace(category)
    }

    /** The POI picker hands over the category it picks places of. */
    suspend operator fun invoke(category: PlaceCategory?) = searchNearby(category)
}
