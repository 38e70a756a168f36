package app.auth

import kotlinx.coroutines.flow.first

/**
 * Awaits the first authorization callback result published by the client credentials.
 */
internal class ClientConfigAwaiter(
    private val owner: DetailController
) {
    suspend fun await(): Any? {
        val credentials = owner.api
        // Suspends until the first result is published. If the flow completes without emitting,
        // first() throws NoSuchElementException.
        val loaded = credentials.eventCollector.first()
        return loaded
    }
}
