package app.textfield

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

/**
 * Draws a text selection handle of [color]: a disc with one square corner at the top, on the
 * right for the start handle ([isLeft]) and on the left for the end handle, while [iconVisible]
 * says it shows.
 */
class SelectionHandleDraw(
    private val color: Color,
    private val iconVisible: () -> Boolean,
    private val isLeft: Boolean,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult = with(scope) {
        val radius = size.width / 2f
        onDrawWithContent {
            drawContent()
            if (iconVisible()) {
                drawCircle(color, radius, Offset(radius, radius))
                val cornerLeft = if (isLeft) radius else 0f
                drawRect(color, Offset(cornerLeft, 0f), Size(radius, radius))
            }
        }
    }
}
