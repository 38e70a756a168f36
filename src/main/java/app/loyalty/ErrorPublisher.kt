package app.loyalty

import app.session3.ModelStore

/**
 * Publishes loyalty errors to the member store.
 */
class ErrorPublisher(val repository: FeedRepository) {

    /** Sends the error (a failed load's result) on the store's event stream. */
    fun handle(error: Any?) {
        (repository as ModelStore).events.tryEmit(error)
    }
}
