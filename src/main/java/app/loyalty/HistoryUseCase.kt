package app.loyalty

import app.flags3.Navigator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Challenge history of the programme: the badge screen posts its changes here and goes back through the navigator
 * (the app's Navigator is the ContentRepository), as [SettingsViewModel] posts the reward screens' events.
 */
class HistoryUseCase(val historyRepository: ContentRepository) {
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    /**
     * The changes posted to the history (the badge screen's collect action posts a [ChallengeEvent]); as with
     * [SettingsViewModel]'s events, posts that nobody collects are dropped once the buffer is full.
     */
    val posted: SharedFlow<Any> = events.asSharedFlow()

    fun post(event: Any) {
        events.tryEmit(event)
        (historyRepository as? Navigator)?.navigateUp()
    }
}
