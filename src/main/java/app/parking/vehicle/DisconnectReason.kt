package app.parking.vehicle

/**
 * Values as the app names them.
 */
enum class DisconnectReason {
    DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP
}
