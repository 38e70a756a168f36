/*
 * Copies WebView navigation callbacks into the shared ComposeStateHolder and WebViewController. A
 * page start resets the loading state and the per-page fields, a page finish marks the page idle,
 * history updates refresh the back and forward flags, and each non-null error is added to
 * state.lock. Both lateinit fields must be assigned before the web view fires any callback.
 */
package app.state11

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class NavigationClient : WebViewClient() {

    lateinit var state: ComposeStateHolder

    lateinit var navigator: WebViewController

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        navigator.isVisible.value = view.canGoBack()
        navigator.canGoForward.value = view.canGoForward()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        state.filter.value = IdleState.instance
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Progress starts at 0 rather than IdleState, so ProgressChromeClient's idle check lets
        // the progress updates for this page through.
        state.filter.value = LoadingState(0.0F)
        // Drops errors collected for the previous page.
        state.lock.clear()
        state.selection.value = null
        state.query.value = null
        // pendingAction holds the URL being loaded; WebViewStateSaver stores it under
        // "lastloaded".
        state.pendingAction.value = url
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // A null error is ignored, because WebViewError requires a non-null error.
        if (error == null) {
            return
        }
        state.lock.add(WebViewError(request, error))
    }
}
