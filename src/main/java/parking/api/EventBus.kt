package parking.api

import app.fuel.Tab
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Events of the remote-parking enrollment screens, delivered to the current collectors only.
 */
class EventBus {
    private val channel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val events: SharedFlow<Any?> = channel.asSharedFlow()

    /** The tab the enrollment screens show; null until one is chosen. */
    @JvmField
    var currentTab: Tab? = null

    fun send(event: Any?) {
        channel.tryEmit(event)
    }
}
