package app.parking

/**
 * Values as the app names them.
 */
enum class ObstaclePosition {
    NOT_PROVIDED
}
