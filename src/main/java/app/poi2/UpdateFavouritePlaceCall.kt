/*
 * Sends an edit of an existing favourite place to the v1 MapsApi obtained through the client's
 * settings, copying the FavouritePlaceToChange into the update DTO. A null id is sent as an empty
 * string instead of stopping the call. The type goes out as the result of toName, and the place
 * id, address and name are passed through.
 */
package app.poi2

import cz.prinenix.api.bff.v1.MapsApi
import app.places2.FavouritePlaceToChange
import app.ui9.toName
import cz.prinenix.api.bff.v1.FavouritePlaceDetailDto
import cz.prinenix.api.bff.v1.FavouritePlaceToUpdateDto
import cz.prinenix.api.bff.v1.GpsCoordinatesDto

class UpdateFavouritePlaceCall(
    private val client: PoiDependencies,
    private val place: FavouritePlaceToChange,
) {
    suspend fun call() = client.settings.loadNext<MapsApi>().let {
        it.updateFavouritePlace(
            id = place.id.orEmpty(),
            favouritePlaceToUpdateDto = FavouritePlaceToUpdateDto(
                type = place.type.toName(),
                placeDetail = FavouritePlaceDetailDto(
                    placeId = place.placeId,
                    gpsCoordinates = place.location?.let {
                        // A place without a location sends null coordinates instead of failing.
                        GpsCoordinatesDto(it.latitude, it.longitude)
                    },
                    formattedAddress = place.formattedAddress,
                    name = place.name,
                ),
            ),
        )
    }
}
