package app.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Adds one list item whose content is a stored composable lambda: the lambda is called with the
 * item's scope and the composer, as the compiled list called it.
 */
fun LazyListScope.item(key: Any? = null, contentType: Any? = null, content: ComposableLambda) {
    item(key, contentType) { content.invoke(this, currentComposer, 0) }
}

/**
 * Adds [count] list items whose content is a stored composable lambda, called with the item's
 * scope, its index and the composer.
 */
fun LazyListScope.items(
    count: Int,
    key: ((index: Int) -> Any)?,
    contentType: (index: Int) -> Any?,
    itemContent: ComposableLambda,
) {
    items(count, key, contentType) { index -> itemContent.invoke(this, index, currentComposer, 0) }
}
