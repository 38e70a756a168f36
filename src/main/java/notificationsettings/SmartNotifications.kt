/*
 * Holds the setting in a screen state and flips it in the view model at once, with the save
 * running in the background. NotificationSettingsTask reloads the setting through refresh.
 */
package notificationsettings

import androidx.lifecycle.viewModelScope
import app.state5.BaseViewModel
import app.state5.Listener
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

data class SmartNotificationsState(val enabled: Boolean = false, val isLoading: Boolean = false) : Listener

/**
 * The smart notifications setting: [loadEnabled] reads it, [saveEnabled] stores a change; the
 * screen shows the new value at once.
 */
class SmartNotificationsViewModel(
    private val loadEnabled: suspend () -> Boolean,
    private val saveEnabled: suspend (Boolean) -> Unit,
) : BaseViewModel<SmartNotificationsState>(SmartNotificationsState()) {

    fun setEnabled(enabled: Boolean) {
        setState(currentState().copy(enabled = enabled))
        // Because the save runs in viewModelScope, setEnabled returns without waiting for it.
        viewModelScope.launch { saveEnabled(enabled) }
    }

    internal suspend fun refresh() {
        setState(currentState().copy(isLoading = true))
        try {
            setState(currentState().copy(enabled = loadEnabled()))
        } finally {
            // This is in finally so that isLoading is cleared even when loadEnabled throws or the
            // coroutine is cancelled; the exception still reaches the caller.
            setState(currentState().copy(isLoading = false))
        }
    }
}

class NotificationSettingsTask(
    private val viewModel: SmartNotificationsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
