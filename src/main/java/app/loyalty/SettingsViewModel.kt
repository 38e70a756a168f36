package app.loyalty

import app.flags3.Navigator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Posts the reward screens' events (a refresh request, ...) to the programme content, which the screen that posts
 * goes back to through the navigator (the app's Navigator is the ContentRepository).
 */
class SettingsViewModel(val repository: ContentRepository) {
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    /** Events posted so far that nobody collected yet are dropped once the buffer is full. */
    val posted: SharedFlow<Any> = events.asSharedFlow()

    fun post(event: Any) {
        events.tryEmit(event)
        (repository as? Navigator)?.navigateUp()
    }
}
