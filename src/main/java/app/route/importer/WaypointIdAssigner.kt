package app.route.importer

import app.action3.Producer
import app.route.ListStateHolder
import app.route2.RouteInput
import app.route2.Waypoint

/**
 * Numbers the route's stops for the route editor, which moves, removes and replaces them by these
 * ids: the editor's list starts as the route's start (its first row) and waypoints paired with their positions.
 */
class WaypointIdAssigner(private val owner: StateOwner) : Producer<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val holder = owner as ListStateHolder
        val route = holder.itemsReader.value as RouteInput?
        holder.pairs.value = route?.let { listOfNotNull(it.start?.let(::startWaypoint)) + it.waypoints as List<Waypoint> }
            ?.mapIndexed { index, waypoint -> Pair(index, waypoint) }
    }
}
