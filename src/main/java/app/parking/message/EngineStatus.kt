package app.parking.message

/**
 * Values as the app names them.
 */
enum class EngineStatus {
    NOT_RUNNING
}
