package app.navigation3

/**
 * The navigator as the car's status screens hold it: it opens the maps and the subscriptions.
 */
interface CarStatus {
    fun navigateToMaps()

    fun navigateToSubscriptions()
}
