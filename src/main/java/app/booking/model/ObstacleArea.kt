package app.booking.model

/**
 * The service that the service detail screen shows: picked by its id or given in full. As the
 * screen's [FlagSource] it is enabled when the screen goes back once a service is chosen.
 */
sealed interface ObstacleArea : FlagSource {
    val shouldGoBackOnServiceSelection: Boolean

    override val isEnabled: Boolean get() = shouldGoBackOnServiceSelection
}
