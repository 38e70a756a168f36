package parking

/**
 * Values as the app names them.
 */
enum class DriveState {
    INIT,
    FORWARDS,
    BACKWARDS,
    LEFT_PARALLEL,
    RIGHT_PARALLEL
}
