// Stand-in for the embedded multi-charge SDK's event bus (the SDK's code is not available): what its network layer
// reports (events, and whether the backend can be reached), for the SDK's screens to observe.
package events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class SdkEventBus {
    private val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    private val availabilityFlow = MutableStateFlow(true)

    val events: SharedFlow<Any> get() = eventFlow
    val available: StateFlow<Boolean> get() = availabilityFlow

    fun publish(event: Any) {
        eventFlow.tryEmit(event)
    }

    fun onAvailabilityChanged(available: Boolean) {
        availabilityFlow.value = available
    }
}
