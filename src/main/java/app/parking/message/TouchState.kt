package app.parking.message

/**
 * Values as the app names them.
 */
enum class TouchState {
    INIT,
    ABORTED_RESUMING_POSSIBLE
}
