package app.actions3

import app.flow3.ErrorResult

/**
 * Passes each error result to the owner's network client, which decides whether to show it.
 */
class EventForwarder(private val owner: ResourceStartup) {
    suspend fun invoke(item: ErrorResult) {
        owner.networkClient.checkAndShow(item)
    }
}
