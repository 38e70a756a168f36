package actions

/** What the parking machine's listener is told to do when a stopped parking disconnects. */
enum class DisconnectAction {
    DISCONNECT,
    DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP
}
