package activityevents

import android.app.Activity
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Lets code that has no activity act on the current one: what is emitted to [events], [commands]
 * or [requests] runs on the activity that observes them, while it is alive.
 */
class ActivityEventsObserver {
    val events = MutableSharedFlow<(Activity) -> Unit>(extraBufferCapacity = 1)
    val commands = MutableSharedFlow<(Activity) -> Unit>(extraBufferCapacity = 1)
    val requests = MutableSharedFlow<(Activity) -> Unit>(extraBufferCapacity = 1)

    suspend fun observeEvents(activity: Activity) {
        events.collect { it(activity) }
    }

    suspend fun observeCommands(activity: Activity) {
        commands.collect { it(activity) }
    }

    suspend fun observeRequests(activity: Activity) {
        requests.collect { it(activity) }
    }
}
