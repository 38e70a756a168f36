package launcher

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Hands each result of the handler's launcher to the handler's result flow.
 */
class RequestResultCallback(private val handler: ResultLauncherHandler) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        handler.results.tryEmit(result)
    }
}
