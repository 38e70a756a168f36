package app.velmetro.flow

import app.flow3.UiEvent
import network.NetworkMonitor

class SaveSessionCollector(
    private val dataFlowMapper: DataFlowMapper
) {

    /**
     * Forwards the event unchanged to the source reached through the mapper cast to
     * NetworkMonitor.
     */
    suspend fun collect(event: UiEvent<*>) {
        (dataFlowMapper.mapper as NetworkMonitor).source.emit(event)
    }
}
