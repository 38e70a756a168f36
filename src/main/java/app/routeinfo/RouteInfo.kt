package app.routeinfo

import app.measure.DistanceAccuracy
import app.measure.UnitsType
import app.route2.ChargingStationPointType
import app.route2.DefaultRoutePointType
import app.route2.Waypoint
import app.screens2.formatDistance as formatDistanceText

/** [meters] as text in the user's units ("2.5 km"). */
fun formatDistance(meters: Double, unitsType: UnitsType, accuracy: DistanceAccuracy): String =
    meters.formatDistanceText(unitsType, accuracy)

/** Whether the route stops at [waypoint] to charge: a charging station picked by the user or added by the planner. */
fun isChargingStop(waypoint: Waypoint): Boolean =
    waypoint.type == ChargingStationPointType || waypoint.type == DefaultRoutePointType

/** Whether the route's charging stops are more than [limit] (the car's route planning takes). */
fun isOverLimit(limit: Int, waypoints: List<Waypoint>): Boolean = waypoints.count { isChargingStop(it) } > limit
