package activityresult

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Starts activities for a result on behalf of code that has no activity: intents emitted to
 * [ActivityResultState.requests] are launched with [resultLauncher] and their results come back on
 * [ActivityResultState.results].
 */
class ActivityResultHandler {
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /** A request that arrived while the activity was not started; dropped when it starts again. */
    var pendingRequest: Intent? = null

    val state = ActivityResultState()

    val resultCallback = ActivityResultCallback<ActivityResult> { result -> state.results.tryEmit(result) }

    suspend fun observeResultRequests(activity: ComponentActivity) {
        state.requests.collect { intent ->
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                resultLauncher.launch(intent)
            } else {
                pendingRequest = intent
            }
        }
    }
}

class ActivityResultState {
    val requests = MutableSharedFlow<Intent>(extraBufferCapacity = 1)
    val results = MutableSharedFlow<ActivityResult>(extraBufferCapacity = 1)

    /** Signals that the activity got a new intent carrying data, such as a redirect back into the app. */
    val newIntentEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
