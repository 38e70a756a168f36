package app.state11

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

/**
 * [WebViewController] holds the WebView events and the visibility and loading states
 * of the overlay.
 */
class WebViewController(val coroutineScope: CoroutineScope) {

    /**
     * WebView events which needs to be exposed to UI
     */
    val events = MutableSharedFlow<Any>(replay = 1)

    /**
     * Whether the overlay is visible; back presses go to the WebView only while it is.
     */
    val isVisible = mutableStateOf(false)

    /**
     * Whether the web view has a page to go forward to (set from the history by NavigationClient)
     */
    val canGoForward = mutableStateOf(false)

    /**
     * Never returns normally; it ends only when the calling effect is cancelled.
     */
    suspend fun collectEvents(webView: WebView): Nothing =
        withContext(Dispatchers.Main) {
            // With replay = 1 a new collector first gets the last event emitted, even if it was
            // sent before collection began.
            events.collect(UiEventCollector(webView, 0))
        }

}

/**
 * Keyed on the scope so a new scope produces a new controller and drops the old one's events.
 */
@Composable
fun rememberWebViewController(
    coroutineScope: CoroutineScope = rememberCoroutineScope()
): WebViewController = remember(coroutineScope) { WebViewController(coroutineScope) }
