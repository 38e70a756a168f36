package app.route2

/**
 * Kind of a route's waypoint; the route request names each kind by a category string.
 */
sealed class VehicleBase

object GasStationPointType : VehicleBase()
object PayGasStationPointType : VehicleBase()
object ParkingPointType : VehicleBase()
object PayParkingPointType : VehicleBase()
object PayParkingZonePointType : VehicleBase()
object RestaurantPointType : VehicleBase()
object HotelPointType : VehicleBase()
object LocationPointType : VehicleBase()
object ServicePointType : VehicleBase()

/** A charging station that the user picked. */
object ChargingStationPointType : VehicleBase()

/** A charging stop that the route planner added. */
object DefaultRoutePointType : VehicleBase()

/** A charging stop of the route under its other name. */
typealias RoutePointKind = ChargingStationPointType
