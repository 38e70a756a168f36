package permission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.client.Processor
import audio.AudioPermission
import events.eventFlow
import events.sendEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** What the user did on the permission screen. */
sealed class PermissionEvent

data object Confirm : PermissionEvent()

data object Retry : PermissionEvent()

data object Dismiss : PermissionEvent()

data object Deny : PermissionEvent()

data object Reset : PermissionEvent()

/** The permission screen: whether the permission was denied, and whether it is granted. */
data class PermissionState(val denied: Boolean = false, val granted: Boolean = false)

/**
 * Asks for one permission: confirming requests it from the user through [processor] (a refusal
 * marks it denied), dismissing closes the screen.
 */
class PermissionViewModel(
    private val permission: AudioPermission,
    private val processor: Processor,
) : ViewModel() {
    val state = MutableStateFlow(PermissionState())
    val closeEvents = eventFlow()

    fun confirm() {
        viewModelScope.launch {
            val result = processor.requestPermission(permission)
            state.update { it.copy(denied = !result.granted, granted = result.granted) }
            if (result.granted) sendEvent(closeEvents)
        }
    }

    fun dismiss() {
        sendEvent(closeEvents)
    }
}
