package app.ui9

import app.R
import app.places2.ChargeMode
import app.resources.StringResource
import app.route2.ChargingStationPointType
import app.route2.DefaultRoutePointType
import app.route2.Device
import app.route2.GasStationPointType
import app.route2.HotelPointType
import app.route2.ParkingPointType
import app.route2.PayGasStationPointType
import app.route2.PayParkingPointType
import app.route2.PayParkingZonePointType
import app.route2.PinLocation
import app.route2.Place
import app.route2.RestaurantPointType
import app.route2.ServicePointType
import app.route2.Start
import app.route2.Vehicle2
import app.route2.Waypoint

/**
 * The title of this waypoint as the route editor and the navigation options list it: the kind of the
 * favourite place it matches ([favouriteKind]) first (Home and Work show their fixed labels), else the
 * waypoint's own kind and name (the start by where it starts from; a stop by its name, with the
 * kind's generic text when it has none).
 */
fun Waypoint.waypointTitle(stringResource: StringResource, favouriteKind: ChargeMode?): String {
    when (favouriteKind) {
        ChargeMode.Home -> return stringResource.getString(R.string.home)
        ChargeMode.Work -> return stringResource.getString(R.string.work)
        else -> {}
    }
    val type = type
    return when (type) {
        is Start -> when (type.startLocationType) {
            is Device -> stringResource.getString(R.string.waypoint_my_location)
            is Vehicle2 -> stringResource.getString(R.string.waypoint_vehicle_location)
            // A searched start prefers the searched name and falls back to a generic string only
            // when the name is null.
            is Place -> name ?: stringResource.getString(R.string.waypoint_unknown)
            // A pin start has no fallback string, so a nameless pin shows an empty title.
            is PinLocation -> name ?: ""
            else -> name ?: stringResource.getString(R.string.waypoint_unknown)
        }
        ChargingStationPointType,
        DefaultRoutePointType,
        GasStationPointType,
        PayGasStationPointType,
        ParkingPointType,
        PayParkingPointType,
        PayParkingZonePointType,
        RestaurantPointType,
        HotelPointType,
        ServicePointType -> name ?: stringResource.getString(R.string.waypoint_place)
        else -> name ?: stringResource.getString(R.string.waypoint_destination)
    }
}

/** The static form of [Waypoint.waypointTitle] over the favourite's kind. */
@JvmName("waypointTitleOf")
fun waypointTitle(waypoint: Waypoint, stringResource: StringResource, favouriteKind: ChargeMode?): String =
    waypoint.waypointTitle(stringResource, favouriteKind)
