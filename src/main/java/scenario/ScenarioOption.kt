package scenario

/**
 * Values as the app names them.
 */
enum class ScenarioOption {
    INIT,
    BACKWARD,
    TURN_FORWARD,
    TURN_BACKWARD
}
