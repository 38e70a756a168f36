package app.ui10

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [TouchFeedbackBox] around [content] that needs neither the pressed nor the cancelled state: the
 * content sits in a box that carries the touch handling.
 */
@Composable
fun TouchFeedbackBox(
    modifier: Modifier,
    enabled: Boolean,
    onTouchDown: () -> Unit,
    onTouchUp: () -> Unit,
    onTouchCanceled: () -> Unit,
    content: @Composable () -> Unit,
) {
    TouchFeedbackBox(modifier, enabled, onTouchDown, onTouchUp, onTouchCanceled) { _: Boolean, _: Boolean, touchModifier: Modifier ->
        Box(touchModifier) { content() }
    }
}
