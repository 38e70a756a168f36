/*
 * Describes one stop on a route: its identity, address and location, the leg to the next waypoint,
 * and battery and charging details.
 */
package app.route2

import app.measure.Distance
import app.places2.ChargingStation
import kotlin.time.Duration
import map.overlay.GeoLocation
import app.timing.MaxStay

/**
 * Every field except type and address is nullable, so a waypoint may lack a location, a next leg
 * or charging data.
 */
data class Waypoint(
    val id: String?,
    val name: String?,
    val type: VehicleBase,
    val address: String,
    val location: GeoLocation?,
    val distanceToNextWaypoint: Distance?,
    val durationToNextWaypoint: MaxStay?,
    val batteryChargeAtStartPct: Int?,
    val batteryChargeAtEndPct: Int?,
    val chargingDuration: MaxStay?,
    val chargingStation: ChargingStation?
)
