package app.places

import app.places2.PlaceCategory
import app.places2.VenueDetails
import app.poi2.PlacesRepository
import kotlinx.coroutines.flow.Flow

/**
 * The map's places of one category: those the places repository loaded for the selected category (the POI detail
 * flow combines them with the filters and, for chargers, their availability).
 *
 * @param places the places repository of the map these places belong to.
 */
class PlaceCategoryUseCase(private val places: ChargerSource) {
    /** The loaded places of [category] (null while none are loaded). */
    @Suppress("UNUSED_PARAMETER")
    fun observe(category: PlaceCategory): Flow<List<VenueDetails>?> = (places as PlacesRepository).places
}
