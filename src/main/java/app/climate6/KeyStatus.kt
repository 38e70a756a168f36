package app.climate6

/**
 * State of one heated window (front or rear).
 */
enum class KeyStatus {
    On,
    Off,
    Invalid,
    Unsupported,
}

/** The window heating state of one window under the name that the mappers use. */
typealias WindowHeatingState2 = KeyStatus
