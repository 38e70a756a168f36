/*
 * Hosts a WebView in Compose. WebViewScreen picks layout params from the incoming constraints and
 * passes everything to WebViewOverlay. WebViewOverlay creates the view through AndroidView, wires
 * its chrome and web view clients, and routes back presses to it. The created view is stored in
 * state.result. The event-collecting effects start only in a composition where state.result
 * already holds a view.
 */
package app.state11

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

val DEFAULT_INDEX = 0

@Composable
fun WebViewScreen(
    state: ComposeStateHolder,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    controller: WebViewController = rememberWebViewController(),
    onAction: (WebView) -> Unit,
    onRetry: (WebView) -> Unit = {},
    errorTask: NavigationClient = remember { NavigationClient() },
    eventData: ProgressChromeClient = remember { ProgressChromeClient() },
    onEvent: ((Context) -> WebView)? = null
) {
    BoxWithConstraints(modifier = modifier) {
        // Fill fixed constraints, wrap the content otherwise
        val width = if (constraints.hasFixedWidth) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val height = if (constraints.hasFixedHeight) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // A fresh Modifier goes here because the caller's modifier is already applied to
        // BoxWithConstraints.
        WebViewOverlay(
            state,
            FrameLayout.LayoutParams(width, height),
            Modifier,
            enabled,
            controller,
            onAction,
            onRetry,
            errorTask,
            eventData,
            onEvent
        )
    }
}

@Composable
fun WebViewOverlay(
    state: ComposeStateHolder,
    layoutParams: FrameLayout.LayoutParams,
    modifier: Modifier,
    enabled: Boolean,
    controller: WebViewController,
    onAction: (WebView) -> Unit,
    onRetry: (WebView) -> Unit,
    errorTask: NavigationClient,
    eventData: ProgressChromeClient,
    onEvent: ((Context) -> WebView)?
) {
    // This is null until a view is stored in state.result, which the AndroidView factory below
    // does.
    val webView = state.result.value

    /**
     * Handle WebView back navigation while [WebViewController.isVisible].
     */
    BackHandler(enabled = enabled && controller.isVisible.value) {
        // Does nothing while no view exists yet.
        webView?.goBack()
    }

    /**
     * Observe the WebView events and act on them
     */
    if (webView != null) {
        // The effect is keyed on the view and the controller, so replacing either cancels the old
        // collection and starts a new one. collectEvents never returns normally.
        LaunchedEffect(webView, controller) {
            controller.collectEvents(webView)
        }

        LaunchedEffect(webView, state) {
            CollectEventsContinuation(state, webView)
        }
    }

    // These are reassigned on every composition so the clients follow the current state and
    // controller, even though the factory builds the view only once.
    errorTask.state = state
    errorTask.navigator = controller

    eventData.state = state

    AndroidView(
        factory = { context ->
            (onEvent?.invoke(context) ?: WebView(context)).apply {
                // onAction runs before the layout params and clients are set, so any chrome or web
                // view client it sets is replaced just below.
                onAction(this)
                this.layoutParams = layoutParams
                webChromeClient = eventData
                webViewClient = errorTask
            }.also { state.result.value = it }
        },
        modifier = modifier,
        onRelease = remember(onRetry) { { view: WebView -> onRetry(view) } }
    )
}
