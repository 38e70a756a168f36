package launcher

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Launches intent senders handed out by other libraries (for example a location settings
 * resolution) from the activity, and publishes their results on [results].
 */
class ResultLauncherHandler {
    lateinit var activity: AppCompatActivity
    lateinit var launcher: ActivityResultLauncher<IntentSenderRequest>

    val results = MutableSharedFlow<ActivityResult>(extraBufferCapacity = 1)
}
