package app.vehicle3

/** Why the vehicle's parking position is not shown: none is known, or the vehicle is moving. */
enum class VehiclePositionWarning {
    VehiclePositionUnavailable,
    VehicleInMotion,
}
