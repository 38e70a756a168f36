/*
 * Scope handed to subcomposed image content: it carries the painter and display settings and
 * delegates BoxScope behaviour to the parent scope.
 */
package app.image.compose

import androidx.compose.foundation.layout.BoxScope
import filters.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import theme.ThemeData

internal data class RealSubcomposeAsyncImageScope(
    private val parentScope: BoxScope,
    val painter: AsyncImagePainter,
    val contentDescription: String?,
    val alignment: Alignment,
    val contentScale: ThemeData,
    val alpha: Float,
    val colorFilter: ColorFilter?,
    val clipToBounds: Boolean,
) : BoxScope by parentScope {
    /**
     * Forwards to the parent scope's align so that the modifier is built there.
     */
    override fun Modifier.align(alignment: Alignment): Modifier {
        return with(parentScope) { align(alignment) }
    }
}
