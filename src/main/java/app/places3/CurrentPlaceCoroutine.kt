package app.places3

import android.location.Location
import app.places2.FavouritePlaceToChange
import app.route2.Device
import app.screens2.ConstraintUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import map.overlay.GeoLocation

/**
 * Same flow as favouritePlaceCoroutine, but it reads currentLocation instead of the vehicle
 * position and sends a Device as the waypoint.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun ChipsViewModel.currentPlaceCoroutine() {
    val coord = (currentLocation() as Flow<Location?>).first()
    // A null first value means no fix is available, and the call then does nothing.
    if (coord != null) {
        if (state.addFavouritePlace != null) {
            val favPlace = FavouritePlaceToChange(
                id = favouritePlace?.id, type = ConstraintUtils.toPlaceType(state.addFavouritePlace!!.type), placeId = null,
                location = GeoLocation(coord.latitude, coord.longitude), formattedAddress = null, name = null
            )
            sendChip(favPlace)
        } else if (state.isRouteStartEditActive) {
            val device = Device(GeoLocation(coord.latitude, coord.longitude))
            placeRequests.selectWaypoint(device)
            refreshState()
        }
    }

}
