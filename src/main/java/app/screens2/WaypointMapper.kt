package app.screens2

import app.places2.ChargingStation
import app.places2.FreeParking
import app.places2.Hotel
import app.places2.PaidPlace
import app.places2.PayGasStation
import app.places2.RegularGasStation
import app.places2.Restaurant
import app.places2.ServicePartner
import app.places2.VenueDetails
import app.route2.ChargingStationPointType
import app.route2.GasStationPointType
import app.route2.HotelPointType
import app.route2.ParkingPointType
import app.route2.PayGasStationPointType
import app.route2.PayParkingPointType
import app.route2.PayParkingZonePointType
import app.route2.RestaurantPointType
import app.route2.ServicePointType
import app.route2.Waypoint

/**
 * Turns a place on the map into a route planner's waypoint of the matching type (the kinds that
 * RouteWaypoints' categories send): its id, name, formatted address and location; a charging
 * station is kept as the waypoint's station. The legs' distance, duration and battery figures are
 * the route calculation's, so they start empty.
 */
object WaypointMapper {
    @JvmStatic
    fun toWaypoint(place: VenueDetails): Waypoint = Waypoint(
        place.id,
        place.name,
        when (place) {
            is ChargingStation -> ChargingStationPointType
            is PaidPlace -> if (place.isParkingZone) PayParkingZonePointType else PayParkingPointType
            is ServicePartner -> ServicePointType
            is PayGasStation -> PayGasStationPointType
            is RegularGasStation -> GasStationPointType
            is Hotel -> HotelPointType
            is FreeParking -> ParkingPointType
            is Restaurant -> RestaurantPointType
            else -> throw IllegalArgumentException("No waypoint type for ${place::class.simpleName}")
        },
        place.formattedAddress,
        place.location,
        null,
        null,
        null,
        null,
        null,
        place as? ChargingStation
    )
}
