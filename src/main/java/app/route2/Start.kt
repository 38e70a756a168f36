package app.route2

/**
 * Start is a VehicleBase, so it can serve as a waypoint type.
 */
data class Start(
    val startLocationType: VehicleItem
) : VehicleBase(), WaypointType.Start {
    /** Where it starts from, as the route screens' titles name it. */
    override val position: StartPosition get() = startPositionOf(startLocationType)
}
