package app.route.importer

import app.route.ListStateHolder
import app.route2.Place
import app.route2.Start
import app.route2.VehicleItem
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

    /**
     * A route start that the user picked (a place, the phone's or the car's position): it is selected as the waypoint
     * whose type is [Start] holding it, as the route's first waypoint carries its start location; a place keeps its id
     * and name, a position its location.
     */
    @JvmName("selectStart")
    suspend fun selectWaypoint(start: VehicleItem) {
        val place = start as? Place
        selectWaypoint(
            Waypoint(
                id = place?.placeId,
                name = place?.name,
                type = Start(start),
                address = "",
                location = start.config,
                distanceToNextWaypoint = null,
                durationToNextWaypoint = null,
                batteryChargeAtStartPct = null,
                batteryChargeAtEndPct = null,
                chargingDuration = null,
                chargingStation = null,
            )
        )
    }
}
