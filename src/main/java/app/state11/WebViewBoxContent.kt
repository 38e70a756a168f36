/*
 * Places WebViewOverlay inside a BoxWithConstraints scope and passes every argument through
 * unchanged. It adds FrameLayout layout params built from the box constraints.
 */
package app.state11

import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun BoxWithConstraintsScope.WebViewBoxContent(
    state: ComposeStateHolder,
    paymentEnabled: Boolean,
    viewModel: WebViewController,
    onBack: WebView.() -> Unit,
    onForward: WebView.() -> Unit,
    client: NavigationClient,
    chromeClient: ProgressChromeClient,
    onReload: WebView.() -> Unit
) {
    // Width then height: each is -1 (MATCH_PARENT) when its w1.a_2 check on the constraints holds,
    // and otherwise -2 (WRAP_CONTENT).
    WebViewOverlay(
        state = state,
        params = FrameLayout.LayoutParams(
            if (w1.a_2.f(this.constraints)) -1 else -2,
            if (w1.a_2.e(this.constraints)) -1 else -2
        ),
        modifier = Modifier,
        paymentEnabled = paymentEnabled,
        controller = viewModel,
        onBack = onBack,
        onForward = onForward,
        client = client,
        chromeClient = chromeClient,
        onReload = onReload
    )
}
