package app.booking.model

/**
 * The service that the service detail screen shows: picked by its id or given in full.
 */
sealed interface ObstacleArea {
    val shouldGoBackOnServiceSelection: Boolean
}
