package app.route2

import map.overlay.GeoLocation

/**
 * The waypoint kinds of a place picked on the map (ChargeSessionManager): a service partner found
 * by the search is a service point; any other searched place is a plain location.
 */
typealias ServiceVehicle = ServicePointType

typealias ChargingVehicle = LocationPointType

/**
 * A waypoint of a picked place: its id, name, kind, formatted address and location. The legs'
 * distance, duration and battery figures are the route calculation's, so they start empty.
 */
fun Waypoint(
    id: String?,
    name: String?,
    type: VehicleBase,
    address: String,
    location: GeoLocation?,
): Waypoint = Waypoint(id, name, type, address, location, null, null, null, null, null, null)
