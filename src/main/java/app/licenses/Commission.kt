package app.licenses

/**
 * The navigator as the vehicle and licence screens hold it: it opens the subscriptions.
 */
interface Commission {
    fun navigateToSubscriptions()
}
