package effects

import android.app.Activity
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Effects that screens and view models ask the activity to perform (open another app, finish,
 * recreate, ...). Each flow is observed by the activity while it exists, and what is emitted runs
 * on it.
 */
class ActivityEffectsHandler {
    val effects = MutableSharedFlow<(Activity) -> Unit>(extraBufferCapacity = 1)
    val commands = MutableSharedFlow<(Activity) -> Unit>(extraBufferCapacity = 1)
    val requests = MutableSharedFlow<(Activity) -> Unit>(extraBufferCapacity = 1)
    val events = MutableSharedFlow<(Activity) -> Unit>(extraBufferCapacity = 1)

    suspend fun observeEffects(activity: Activity) {
        effects.collect { it(activity) }
    }

    suspend fun observeCommands(activity: Activity) {
        commands.collect { it(activity) }
    }

    suspend fun observeRequests(activity: Activity) {
        requests.collect { it(activity) }
    }

    suspend fun observeEvents(activity: Activity) {
        events.collect { it(activity) }
    }
}
