package app.loyalty

import app.flags3.Navigator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Posts the reward screens' events (a refresh request, ...) to the programme content, which the screen that posts
 * goes back to through the navigator (the app's Navigator is the ContentRepository). The programme follows them
 * through its MapViewModel over the same [events].
 */
class SettingsViewModel(val repository: ContentRepository, private val events: RewardEvents) {
    /** Events posted while nobody collects them are dropped. */
    val posted: SharedFlow<Any> = events.flow.asSharedFlow()

    fun post(event: Any) {
        events.flow.tryEmit(event)
        (repository as? Navigator)?.navigateUp()
    }
}

/**
 * The reward screens' events, one for the app (a Koin single): posted through SettingsViewModel, followed through
 * MapViewModel.
 */
class RewardEvents {
    val flow = MutableSharedFlow<Any>(extraBufferCapacity = 1)
}
