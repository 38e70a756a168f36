package app.route.importer

import app.route.ListStateHolder
import app.route2.RouteInput
import app.route2.Start
import app.route2.Waypoint

/**
 * Puts the route editor's stops into the route and ends the editing; [Update] is the editor's
 * event that carries the stops with their ids.
 */
class RouteStateUpdater(private val owner: StateOwner, private val reset: StateReset) {

    class Update(val stations: List<Pair<Int, Waypoint>>)

    @Suppress("UNCHECKED_CAST")
    fun apply(update: Update) {
        val holder = owner as ListStateHolder
        // The start listed (the editor's first row) starts the route, else it keeps its start
        val start = update.stations.firstNotNullOfOrNull { it.second.type as? Start }?.startLocationType
        holder.items.value = RouteInput(start ?: (holder.itemsReader.value as RouteInput?)?.start,
            update.stations.map { it.second }.filter { it.type !is Start })
        reset.invoke()
    }
}
