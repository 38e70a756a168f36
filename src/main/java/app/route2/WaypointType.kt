package app.route2

/**
 * The waypoint kinds under the names the route screens' titles use, as the app's waypoint kinds ([VehicleBase])
 * stand for them: the start ([Start], by where it starts from), a destination or stop-over (a plain location),
 * and the kinds of place (charging or gas station, parking, restaurant, hotel, service partner). The app has no
 * custom, shopping or attraction kind: those names stand for none (null).
 */
object WaypointType {
    /** A route's start, by where it starts from. */
    interface Start {
        val position: StartPosition
    }

    val Destination: VehicleBase = LocationPointType
    val Stopover: VehicleBase = LocationPointType
    val Custom: VehicleBase? = null
    val ChargingStation: VehicleBase = ChargingStationPointType
    val GasStation: VehicleBase = GasStationPointType
    val Parking: VehicleBase = ParkingPointType
    val Restaurant: VehicleBase = RestaurantPointType
    val Hotel: VehicleBase = HotelPointType
    val ServicePartner: VehicleBase = ServicePointType
    val Shopping: VehicleBase? = null
    val Attraction: VehicleBase? = null
}

/** Where a start starts from: the device's location, the car's, a searched place, or a pin dropped on the map. */
fun startPositionOf(startLocationType: VehicleItem): StartPosition = when (startLocationType) {
    is Device -> StartPosition.Current
    is Vehicle2 -> StartPosition.Vehicle
    is PinLocation -> StartPosition.Custom
    else -> StartPosition.Searched
}
