package app.velmetro.flow

import app.flow3.UiEvent
import network.NetworkMonitor

class SaveSessionCollector(
    private val dataFlowMapper: DataFlowMapper
) : suspend (Any?) -> Unit {
    /** As DataFlowMapper builds it, with the empty continuation slot of the lambda it was. */
    constructor(dataFlowMapper: DataFlowMapper, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(dataFlowMapper)

    /**
     * Forwards the event unchanged to the source reached through the mapper cast to
     * NetworkMonitor.
     */
    /** The step DataFlowMapper's chained flow runs for each event of the feed's load: [collect]. */
    override suspend fun invoke(event: Any?) = collect(event as UiEvent<*>)

    suspend fun collect(event: UiEvent<*>) {
        (dataFlowMapper.mapper as NetworkMonitor).source.emit(event)
    }
}
