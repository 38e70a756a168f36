/*
 * Passes every argument unchanged, in the same order, to WebViewScreen. This includes the optional
 * onReload, which takes a Context, returns a WebView and may be null.
 */
package app.state11

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun WebViewComposable(
    state: ComposeStateHolder,
    modifier: Modifier,
    enabled: Boolean,
    controller: WebViewController,
    onBack: WebView.() -> Unit,
    onForward: WebView.() -> Unit,
    client: NavigationClient,
    chromeClient: ProgressChromeClient,
    onReload: ((Context) -> WebView)?,
) {
    WebViewScreen(state, modifier, enabled, controller, onBack, onForward, client, chromeClient, onReload)
}
