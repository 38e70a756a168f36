package parking.api

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Events of the remote-parking enrollment screens, delivered to the current collectors only.
 */
class EventBus {
    private val channel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val events: SharedFlow<Any?> = channel.asSharedFlow()

    fun send(event: Any?) {
        channel.tryEmit(event)
    }
}
