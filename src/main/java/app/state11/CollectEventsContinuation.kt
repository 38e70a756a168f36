package app.state11

import android.webkit.WebView
import androidx.compose.runtime.snapshotFlow

/**
 * snapshotFlow emits only when the content value changes.
 */
internal suspend fun CollectEventsContinuation(state: ComposeStateHolder, webView: WebView) : Unit {
    // Hands every snapshot of the state's content to the web view collector
    snapshotFlow { state.state.value }.collect(UiEventCollector(webView, 0))
}
