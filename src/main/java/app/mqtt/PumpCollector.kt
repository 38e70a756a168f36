package app.mqtt

import kotlinx.coroutines.CoroutineScope

internal class PumpCollector(
    private val manager: MqttConnectionManager,
) {
    /**
     * Never returns on its own: the events shared flow never completes, so this suspends until
     * cancelled.
     */
    suspend fun pump(scope: CoroutineScope) {
        // Process the queued subscription requests each time the queue changes
        manager.statusHolder.events.collect { _ ->
            manager.processStatusQueue()
        }
    }
}
