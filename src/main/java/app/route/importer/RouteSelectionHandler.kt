package app.route.importer

import app.route.ListStateHolder
import app.route2.Place
import app.route2.RouteInput
import app.route2.Start
import app.route2.VehicleItem
import app.route2.Waypoint

/**
 * The route's start picked (the place search's, the favourites' or the place detail's choice while the route's start is
 * chosen): while the route is edited it replaces the start that the editor lists first (put first where it lists
 * none); otherwise the route is planned from it through its waypoints.
 */
class RouteSelectionHandler(
    private val updater: RouteStateUpdater,
    private val owner: StateOwner,
    private val changedFlag: FlagBSetter,
) {

    /** The start's waypoint ([Start] type), as [selectWaypoint] of a [VehicleItem] makes it. */
    @Suppress("UNCHECKED_CAST")
    suspend fun selectWaypoint(waypoint: Waypoint) {
        val holder = owner as ListStateHolder
        val stops = holder.pairsReader.value as List<Pair<Int, Waypoint>>?
        if (holder.ready && stops != null) {
            val key = stops.firstOrNull { it.second.type is Start }?.first
            if (key != null) holder.setPairValue(key, waypoint)
            else holder.pairs.value = listOf(Pair((stops.maxOfOrNull { it.first } ?: -1) + 1, waypoint)) + stops
        } else {
            val route = holder.itemsReader.value as RouteInput?
            updater.apply(RouteStateUpdater.Update((listOf(waypoint) + route?.waypoints.orEmpty().filterIsInstance<Waypoint>()).mapIndexed { index, stop -> Pair(index, stop) }))
        }
    }

    /**
     * A route start that the user picked (a place, the phone's or the car's position): it is selected as the waypoint
     * whose type is [Start] holding it, as the route's first waypoint carries its start location; a place keeps its id
     * and name, a position its location.
     */
    @JvmName("selectStart")
    suspend fun selectWaypoint(start: VehicleItem) {
        selectWaypoint(startWaypoint(start))
    }
}

/** The waypoint that leads a route from [start] (a place by its id and name, a position by its location). */
fun startWaypoint(start: VehicleItem): Waypoint {
    val place = start as? Place
    return Waypoint(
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
}
