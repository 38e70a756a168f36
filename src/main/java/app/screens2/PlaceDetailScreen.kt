package app.screens2

import app.places2.ChargeMode
import app.places2.FavouritePlace
import app.route2.ChargingStationPointType
import app.route2.GasStationPointType
import app.route2.HotelPointType
import app.route2.LocationPointType
import app.route2.ParkingPointType
import app.route2.PayGasStationPointType
import app.route2.PayParkingPointType
import app.route2.PayParkingZonePointType
import app.route2.RestaurantPointType
import app.route2.ServicePointType
import app.route2.VehicleBase
import app.route2.Waypoint

/** The place detail screen's helpers. */
object PlaceDetailScreen {
    /**
     * A favourite place as the route waypoint that directions lead to: its place id, name, address
     * (empty when unknown) and location, of the kind its favourite type names (home, work and the
     * other plain places are locations).
     */
    @JvmStatic
    fun toListItem(place: FavouritePlace): Waypoint =
        Waypoint(place.placeId, place.name, waypointKind(place.type), place.address.orEmpty(), place.location)

    private fun waypointKind(type: ChargeMode): VehicleBase = when (type) {
        ChargeMode.Home, ChargeMode.Work, ChargeMode.Public, ChargeMode.Location -> LocationPointType
        ChargeMode.Partner, ChargeMode.Service -> ServicePointType
        ChargeMode.Charge, ChargeMode.ChargingStation -> ChargingStationPointType
        ChargeMode.Hotel -> HotelPointType
        ChargeMode.Parking -> ParkingPointType
        ChargeMode.PayParking -> PayParkingPointType
        ChargeMode.PayParkingZone -> PayParkingZonePointType
        ChargeMode.GasStation -> GasStationPointType
        ChargeMode.PayGasStation -> PayGasStationPointType
        ChargeMode.Restaurant -> RestaurantPointType
    }
}
