/*
 * Suspends while the controller collects events for this web view.
 */
package app.state11

import android.webkit.WebView

internal suspend fun AttachWebViewContinuation(navigator: WebViewController, webView: WebView) {
    navigator.collectEvents(webView = webView)
}
