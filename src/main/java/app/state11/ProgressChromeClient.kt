/*
 * Copies WebChromeClient progress, icon and title callbacks into the shared state. The state field
 * must be assigned before any callback.
 */
package app.state11

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.graphics.Bitmap

class ProgressChromeClient : WebChromeClient() {
    lateinit var state: ComposeStateHolder

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Once onPageFinished has set IdleState, late progress callbacks are ignored, so the page
        // does not return to loading.
        if (state.filter.value is IdleState) {
            return
        }
        // Converts 0–100 to a fraction, e.g. 45 becomes 0.45F.
        state.filter.value = LoadingState(newProgress / 100f)
    }

    override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
        super.onReceivedIcon(view, icon)
        state.query.value = icon
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        state.selection.value = title
    }

}
