/*
 * Takes the first value of currentLocation as a flow and uses its coordinates if it is a non-null
 * Location. While a favourite is being added they are saved through sendChip. While the route
 * start is being edited they become a Device waypoint, and then refreshState runs. Otherwise
 * nothing happens.
 */
package app.places3

import app.action3.FlowHelper
import app.places2.FavouritePlaceToChange
import app.route2.Device
import app.screens2.ConstraintUtils
import kotlinx.coroutines.flow.first
import map.overlay.GeoLocation

internal suspend fun ChipsViewModel.currentPlaceCoroutine() {
    val coord = FlowHelper.asFlow(currentLocation).first() as android.location.Location?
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
