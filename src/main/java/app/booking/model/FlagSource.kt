package app.booking.model

/**
 * Whether the service detail screen goes back once a service is chosen there: the screen's
 * selection ([ObstacleArea]) answers it.
 */
interface FlagSource {
    val isEnabled: Boolean
}
