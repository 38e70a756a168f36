package app.loyalty

/**
 * Publishes loyalty errors to the member store.
 */
class ErrorPublisher(val repository: FeedRepository)
