package app.parking

/**
 * Values as the app names them.
 */
enum class ObstaclePosition {
    NOT_PROVIDED,
    IN_FRONT_OF_THE_CAR,
    BEHIND_THE_CAR,
    IN_FRONT_OF_THE_CAR_AND_BEHIND
}
