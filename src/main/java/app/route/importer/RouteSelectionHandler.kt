package app.route.importer

import app.route.ListStateHolder
import app.route2.Waypoint

/**
 * A place picked for the route: while the route is edited it joins the edited stops as the last
 * one and marks the route as changed; otherwise the picked stops become the route.
 */
class RouteSelectionHandler(
    private val updater: RouteStateUpdater,
    private val owner: StateOwner,
    private val changedFlag: FlagBSetter,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun selectWaypoint(waypoint: Waypoint) {
        val holder = owner as ListStateHolder
        val stops = holder.pairsReader.value as List<Pair<Int, Waypoint>>?
        if (stops != null) {
            holder.pairs.value = stops + Pair((stops.maxOfOrNull { it.first } ?: -1) + 1, waypoint)
            holder.dirty = true
        } else {
            updater.apply(RouteStateUpdater.Update(listOf(Pair(0, waypoint))))
        }
    }
}
