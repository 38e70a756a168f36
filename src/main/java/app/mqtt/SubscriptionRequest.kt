package app.mqtt

/**
 * A change of the broker subscriptions that waits in the manager's queue: subscribe to a topic or
 * unsubscribe from it.
 */
sealed class SubscriptionRequest
