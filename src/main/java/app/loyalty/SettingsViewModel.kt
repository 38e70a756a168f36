package app.loyalty

import app.flags3.Navigator
import java.util.WeakHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Posts the reward screens' events (a refresh request, ...) to the programme content, which the screen that posts
 * goes back to through the navigator (the app's Navigator is the ContentRepository). The programme follows them
 * through its MapViewModel over the same repository.
 */
class SettingsViewModel(val repository: ContentRepository) {
    /** Events posted while nobody collects them are dropped. */
    val posted: SharedFlow<Any> = eventsOf(repository).asSharedFlow()

    fun post(event: Any) {
        eventsOf(repository).tryEmit(event)
        (repository as? Navigator)?.navigateUp()
    }
}

private val events = WeakHashMap<ContentRepository, MutableSharedFlow<Any>>()

/** The events posted over [repository], one flow for the publishers and followers over the same repository. */
internal fun eventsOf(repository: ContentRepository): MutableSharedFlow<Any> =
    synchronized(events) { events.getOrPut(repository) { MutableSharedFlow(extraBufferCapacity = 1) } }
