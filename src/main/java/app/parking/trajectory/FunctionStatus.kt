package app.parking.trajectory

/**
 * Values as the app names them.
 */
enum class FunctionStatus {
    INIT,
    PAUSED,
    ABORTED_RESUMING_POSSIBLE
}
