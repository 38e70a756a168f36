package app.ui.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the user has seen the screen's current content: [sync] records that it has been seen (the
 * argument is the use case's unused parameter); [isSeen] gives it to whoever shows a badge for it.
 */
class UiStateStore {
    private val seen = MutableStateFlow(false)

    val isSeen: StateFlow<Boolean> get() = seen.asStateFlow()

    suspend fun sync(params: Any?) {
        seen.value = true
    }
}
