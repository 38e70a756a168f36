/*
 * Collects the token repository's tokenRequests flow into an EventCollector, suspending for as
 * long as that collection runs.
 */
package app.notifications

import app.collectors.EventCollector

class MessageCollector(
    private val dependencies: MessagesDependencies
) {
    suspend fun collectUiEvents() {
        dependencies.tokenRepository.tokenRequests
            .collect(
                EventCollector(
                    dependencies,
                    3
                )
            )
    }
}
