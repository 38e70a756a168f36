package app.di.modules5

/** Why a stopped MEB parking disconnects from the car: plainly, or after the car stopped the function. */
enum class DisconnectReason {
    DISCONNECT,
    DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP
}
