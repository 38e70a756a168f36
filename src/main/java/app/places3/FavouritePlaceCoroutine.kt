/*
 * Works like currentPlaceCoroutine but takes its coordinates from locationFlow's vehicle position.
 * It saves them through sendChip while a favourite is being added. During route-start editing it
 * selects them as a Vehicle2 waypoint and then calls refreshState.
 */
package app.places3

import app.action3.FlowHelper
import app.flow3.Result
import app.flow3.SuccessResult
import app.places2.FavouritePlaceToChange
import app.vehicle3.VehiclePosition
import app.route2.Vehicle2
import app.screens2.ConstraintUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import map.overlay.GeoLocation

internal suspend fun ChipsViewModel.favouritePlaceCoroutine() {
    // Only a first emission that is a SuccessResult gives a position. A null or failed first
    // emission maps to null, so the coroutine ends with no action and does not wait for later
    // values.
    val location = FlowHelper.asFlow(locationFlow)
        .map { ((it as Result<*>?) as? SuccessResult<*>)?.value as VehiclePosition? }
        .first()
    if (location != null) {
        if (state.addFavouritePlace != null) {
            val favPlace = FavouritePlaceToChange(
                id = favouritePlace?.id, type = ConstraintUtils.toPlaceType(state.addFavouritePlace!!.type), placeId = null,
                location = GeoLocation(location.latitude, location.longitude), formattedAddress = null, name = null
            )
            sendChip(favPlace)
        } else if (state.isRouteStartEditActive) {
            val device = Vehicle2(GeoLocation(location.latitude, location.longitude))
            placeRequests.selectWaypoint(device)
            refreshState()
        }
    }

}
