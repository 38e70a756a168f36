package app.parking.trajectory

/**
 * Values as the app names them.
 */
enum class ObstacleDetectedStatus {
    NOT_DETECTED
}
