package app.screens2

import app.route2.Waypoint
import app.vehicle.delivery.Capabilities

// The route editor's stop limits (app.valvaria.RouteEditorViewModel): a route is its start, the stops between and
// its destination; the car's capabilities cap the stops between (maxChargers: ten or five).

/** Whether the route has stops between its start and its destination. */
fun List<Waypoint>.counter(): Boolean = size > 2

/** Whether the stops between the route's start and its destination have reached [maxStops]. */
fun List<Waypoint>.duplicateCounter(maxStops: Int): Boolean = size - 2 >= maxStops

/** The most stops the car's route planning takes (five where the capabilities are not known). */
val Capabilities?.maxStops: Int
    get() = this?.let { maxChargers(it) } ?: 5
