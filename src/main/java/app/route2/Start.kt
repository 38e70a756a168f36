package app.route2

/**
 * Start is a VehicleBase, so it can serve as a waypoint type.
 */
data class Start(
    val startLocationType: VehicleItem
) : VehicleBase()
