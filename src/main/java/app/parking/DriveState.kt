package app.parking

/**
 * Values as the app names them.
 */
enum class DriveState {
    LEFT_PARALLEL,
    RIGHT_PARALLEL,
    LEFT_PERPENDICULAR,
    FORWARDS,
    RIGHT_PERPENDICULAR,
    BACKWARDS,
    INIT
}
