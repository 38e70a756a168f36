package debug

/**
 * How a debug build stands in for the car connection: INACTIVE talks to the car; the others report
 * a fixed diagnostic (a default one, a pedestrian key, or a command error) instead of the car's.
 */
enum class DebugConnectionState {
    INACTIVE,
    DEFAULT_DIAGNOSTIC,
    STATIC_PEDESTRIAN_KEY,
    CONTINUOUS_UPDATE_PEDESTRIAN_KEY,
    STATIC_COMMAND_ERROR_120,
    CONTINUOUS_UPDATING_COMMAND_ERROR_123,
}
