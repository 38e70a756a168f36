package actions

import android.app.Activity
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Actions that the app asks the activity to run; the activity observes [actions] while it exists,
 * and each emitted action runs on it.
 */
class ActivityActionHandler {
    val actions = MutableSharedFlow<(Activity) -> Unit>(extraBufferCapacity = 1)

    suspend fun observeActions(activity: Activity) {
        actions.collect { it(activity) }
    }
}
