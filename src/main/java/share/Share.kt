package share

import androidx.lifecycle.ViewModel
import events.eventFlow
import events.sendEvent

/** How the system share sheet ended. */
sealed class ShareEvent

data object Shared : ShareEvent()

data object Cancelled : ShareEvent()

/** The share screen; it closes once the share sheet is done. */
class ShareViewModel : ViewModel() {
    val closeEvents = eventFlow()

    fun close() {
        sendEvent(closeEvents)
    }
}
