/*
 * Converts app waypoints into route-request waypoint DTOs by mapping each point type to a category
 * string through the categories list. toWaypointDto takes the first pair that matches the type, or
 * LocationPointType for a departure, so a departure is sent as LOCATION with its id and
 * coordinates. A null location yields null coordinates, and a type absent from the list makes the
 * !! throw.
 */
package app.route

import app.route2.ChargingStationPointType
import app.route2.DefaultRoutePointType
import app.route2.GasStationPointType
import app.route2.HotelPointType
import app.route2.LocationPointType
import app.route2.ParkingPointType
import app.route2.PayGasStationPointType
import app.route2.PayParkingPointType
import app.route2.PayParkingZonePointType
import app.route2.RestaurantPointType
import app.route2.ServicePointType
import app.route2.Waypoint
import cz.prinenix.api.bff_maps.v2.GpsCoordinatesDto
import cz.prinenix.api.bff_maps.v2.RouteRequestWaypointDto

/**
 * DefaultRoutePointType is sent as CHARGING_STATION_CALCULATED, not as CHARGING_STATION.
 */
val categories = listOf(
    Pair("GAS_STATION", GasStationPointType),
    Pair("PAY_GAS_STATION", PayGasStationPointType),
    Pair("PARKING", ParkingPointType),
    Pair("RESTAURANT", RestaurantPointType),
    Pair("HOTEL", HotelPointType),
    Pair("LOCATION", LocationPointType),
    Pair("CHARGING_STATION", ChargingStationPointType),
    Pair("CHARGING_STATION_CALCULATED", DefaultRoutePointType),
    Pair("PAY_PARKING", PayParkingPointType),
    Pair("PAY_PARKING_ZONE", PayParkingZonePointType),
    Pair("SERVICE", ServicePointType),
)

/**
 * Converts a [Waypoint] to DTO; a departure waypoint is always sent as a location.
 */
fun Waypoint.toWaypointDto(isDeparture: Boolean) =
    RouteRequestWaypointDto(
        categories
            .find { if (isDeparture) it.second == LocationPointType else it.second == type }!!
            .first,
        id,
        location?.let { GpsCoordinatesDto(it.latitude, it.longitude) },
    )
