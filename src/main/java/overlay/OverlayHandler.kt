package overlay

import android.app.Activity
import android.widget.Toast
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Short messages shown over whatever screen is open, for code that has no screen of its own.
 */
class OverlayHandler {
    val overlays = MutableSharedFlow<String>(extraBufferCapacity = 1)

    suspend fun observeOverlays(activity: Activity) {
        overlays.collect { message -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }
    }
}
