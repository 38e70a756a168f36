/*
 * Hosts composable content inside a classic View and reports every descendant invalidation through
 * an optional callback, which CallbackFlowLambda turns into flow events.
 */
package app.map.compose

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

class ComposeMapView(
    context: Context,
    val content: @Composable () -> Unit
) : AbstractComposeView(context) {
    @Composable
    override fun Content() { content() }

    var invalidateCallback: (() -> Unit)? = null
    override fun onDescendantInvalidated(child: View, target: View) {
        super.onDescendantInvalidated(child, target)
        invalidateCallback?.invoke()
    }
}
