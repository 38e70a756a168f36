package route

/** The kind of an uploaded route item: the route's start, or the kind of place it is. */
sealed class WaypointType

/** The route's start, by where it starts from. */
data class Start(val startLocationType: StartLocationType) : WaypointType()

object ChargingStationType : WaypointType()
object ParkingType : WaypointType()
object ParkingZoneType : WaypointType()
object ServicePartnerType : WaypointType()
object PayGasStationType : WaypointType()
object RegularGasStationType : WaypointType()
object HotelType : WaypointType()
object FreeParkingType : WaypointType()
object RestaurantType : WaypointType()

/** Where a route starts from: a place, the vehicle, a pin on the map or the device's location. */
sealed class StartLocationType

object PlaceType : StartLocationType()
object VehicleType : StartLocationType()
object PinLocationType : StartLocationType()
object DeviceType : StartLocationType()
