package app.flow7

import app.util.EventData

/**
 * Re-emits each event into the source flow, suspending while emit suspends.
 */
class EmitHandler(private val source: EmitFlow) : suspend (EventData) -> Unit {
    override suspend fun invoke(eventData: EventData) {
        source.flow.emit(eventData)
    }
}
