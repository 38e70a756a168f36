package app.route.importer

import app.route.ListStateHolder
import app.route2.LocationPointType
import app.route2.RouteInput
import app.route2.Waypoint
import map.overlay.GeoLocation

/**
 * A point picked on the map or from a favourite, handed on as a destination: it joins the route
 * being planned, or starts a route when none is planned.
 */
class DestinationHandler(
    private val owner: StateOwner,
    private val shuffler: ListShuffler,
    private val pickerState: ListUseCase,
) {

    suspend fun handleDestination(location: GeoLocation) {
        val waypoint = Waypoint(null, null, LocationPointType, "", location, null, null, null, null, null, null)
        if (pickerState.isPickerActive()) {
            shuffler.shuffleItems(waypoint)
        } else {
            (owner as ListStateHolder).items.value = RouteInput(null, listOf(waypoint))
        }
    }
}
