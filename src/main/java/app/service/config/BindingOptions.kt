package app.service.config

import app.flow5.FlowSink
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The share and open requests that the app's screens send to the activity: an exported file, a
 * text, a link to share and a url to open. Each holds one request until the activity collects it.
 * It is the FlowSink that the screens' senders (ExperimentFlags, RemoteConfig) post to.
 */
class BindingOptions : FlowSink {
    val exportFile = MutableSharedFlow<File>(extraBufferCapacity = 1)
    val shareText = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val shareLink = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val openUrl = MutableSharedFlow<String>(extraBufferCapacity = 1)
}
