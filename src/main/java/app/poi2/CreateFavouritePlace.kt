/*
 * Builds a favourite-place creation request from a place to change and sends it through the first
 * loaded MapsApi, returning that call's result.
 */
package app.poi2

import cz.prinenix.api.bff.v1.MapsApi
import app.places2.FavouritePlaceToChange
import app.ui9.toName
import cz.prinenix.api.bff.v1.FavouritePlaceDetailDto
import cz.prinenix.api.bff.v1.FavouritePlaceToCreateDto
import cz.prinenix.api.bff.v1.GpsCoordinatesDto

class CreateFavouritePlace(
    private val service: PoiDependencies,
    private val place: FavouritePlaceToChange
) {
    suspend operator fun invoke(): Any? {
        // The place type goes to the request as its name, produced by toName.
        val type = place.type.toName()
        // A missing location leaves the coordinates null instead of failing, and the detail is
        // still sent with them null.
        val gpsCoordinates = place.location?.let { update ->
            GpsCoordinatesDto(latitude = update.latitude, longitude = update.longitude)
        }
        val detail = FavouritePlaceDetailDto(
            placeId = place.placeId,
            gpsCoordinates = gpsCoordinates,
            formattedAddress = place.formattedAddress,
            name = place.name
        )
        val info = FavouritePlaceToCreateDto(type = type, placeDetail = detail)
        return service.settings.loadFirst<MapsApi>()
            .createFavouritePlace(info)
    }
}
