package app.poi2

import app.places2.FavouritePlaceToChange
import app.ui9.placeTypeName
import cz.prinenix.api.bff.v1.FavouritePlaceDetailDto
import cz.prinenix.api.bff.v1.FavouritePlaceToUpdateDto
import cz.prinenix.api.bff.v1.GpsCoordinatesDto

/**
 * Sends the changed fields of an existing favourite place.
 */
class UpdateFavouritePlaceCall(
    private val client: PoiDependencies,
    private val place: FavouritePlaceToChange,
) {
    /**
     * A missing id is sent as an empty string rather than stopping the call.
     */
    suspend fun call() = client.settings.loadNext().let {
        it.updateFavouritePlace(
            placeId = place.id.orEmpty(),
            updateFavouritePlaceDto = FavouritePlaceToUpdateDto(
                type = placeTypeName(place.type),
                place = FavouritePlaceDetailDto(
                    googlePlaceId = place.placeId,
                    gpsLocation = place.location?.let {
                        // Coordinates are sent only when the place has a location; otherwise
                        // gpsLocation is null.
                        GpsCoordinatesDto(it.latitude, it.longitude)
                    },
                    formattedAddress = place.formattedAddress,
                    name = place.name,
                ),
            ),
        )
    }
}
