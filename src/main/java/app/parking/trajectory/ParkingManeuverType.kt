package app.parking.trajectory

/**
 * Values as the app names them.
 */
enum class ParkingManeuverType {
    INIT,
    PARALLEL,
    PERPENDICULAR,
    GARAGE,
    BASIC,
    CUSTOM_DRIVE,
    TPA,
    AAA
}
