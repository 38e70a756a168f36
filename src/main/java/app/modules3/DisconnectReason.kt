package app.modules3

/** How a PPE parking that disconnects is ended: with an error shown, despite an earlier stop or not. */
enum class DisconnectReason {
    SHOW_ERROR_AND_STOP_PARKING,
    SHOW_ERROR_AND_STOP_PARKING_DESPITE_PREVIOUS_FUNCTION_STOP
}
