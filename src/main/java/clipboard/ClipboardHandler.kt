package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import app.clipboard.ClipboardData
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Copies texts to the system clipboard for code that has no clipboard manager: what is passed to
 * [copy] is put on the clipboard by the activity that observes the requests.
 */
class ClipboardHandler {
    private val requests = MutableSharedFlow<ClipboardData>(extraBufferCapacity = 1)

    fun copy(data: ClipboardData) {
        requests.tryEmit(data)
    }

    suspend fun observeClipboardRequests(clipboardManager: ClipboardManager) {
        requests.collect { data ->
            clipboardManager.setPrimaryClip(ClipData.newPlainText(data.name, data.value))
        }
    }
}
