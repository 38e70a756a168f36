package ui.loadingcontent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Host layout that renders the [content] value through the given slot inside a full-size [Box],
 * with a full-size pointer-input layer on top of it.
 */
class ContentHost(val content: Any?) {
    @Composable
    fun render(
        modifier: Modifier = Modifier,
        content: @Composable (Any) -> Unit
    ) {
        // A null content renders nothing, not even the outer Box or the input layer.
        this.content?.let {
            Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                content(it)
                // Declared after the content, so it is drawn on top and takes every tap and
                // gesture before the content underneath can.
                Box(
                    Modifier.fillMaxSize().pointerInput(Unit) {
                        // Consume every pointer event that reaches this layer
                        awaitPointerEventScope {
                            // Loops until the pointerInput coroutine is cancelled when this layer
                            // leaves composition.
                            while (true) {
                                awaitPointerEvent().changes.forEach { change -> change.consume() }
                            }
                        }
                    }
                )
            }
        }
    }
}
