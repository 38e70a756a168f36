package status

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** A connection's status code. */
data class ConnectionStatus(val value: Int)

/** A connection reported [status]. */
data class StatusEvent(val status: ConnectionStatus)

/** The status events of a connection, for whoever collects [events]; posting never suspends. */
class StatusEvents {
    private val flow = MutableSharedFlow<StatusEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<StatusEvent> = flow.asSharedFlow()

    fun post(event: StatusEvent) {
        flow.tryEmit(event)
    }
}
