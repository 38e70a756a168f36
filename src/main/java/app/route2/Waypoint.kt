package app.route2

import app.measure.Distance
import app.places2.ChargingStation
import kotlin.time.Duration
import map.overlay.GeoLocation

/**
 * Per-leg fields describe travel from this waypoint to the next; location may be null.
 */
data class Waypoint(
    val id: String?,
    val name: String?,
    val type: VehicleBase,
    val address: String,
    val location: GeoLocation?,
    val distanceToNextWaypoint: Distance?,
    val durationToNextWaypoint: Duration?,
    val batteryChargeAtStartPct: Int?,
    val batteryChargeAtEndPct: Int?,
    val chargingDuration: Duration?,
    val chargingStation: ChargingStation?
)
