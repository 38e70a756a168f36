package app.zensania

/**
 * The Zensania user consent's status: whether the user still has to accept the terms before
 * charging (NotRequired: no consent is asked).
 */
enum class ObstacleArea {
    Required,
    NotRequired,
}
