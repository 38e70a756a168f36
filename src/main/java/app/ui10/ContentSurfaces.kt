package app.ui10

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.LocalSemanticColors

/**
 * A surface holding a column of [content]: its children placed by [alignment], [spacing] apart,
 * [padding] inside the surface's edge. The shape, border and colour fall back to a plain
 * rectangle with no border in the theme's surface colour when null (MaulComponents' SurfaceCard
 * gives only the modifier, alignment, spacing and padding).
 */
@Composable
fun ContentSizer(
    modifier: Modifier,
    shape: Shape?,
    alignment: ContentAlignment,
    spacing: Dp,
    border: BorderStroke?,
    padding: Dp,
    color: Color?,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = shape ?: RectangleShape,
        color = color ?: LocalSemanticColors.current.surface,
        border = border,
    ) {
        Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalAlignment = alignment.horizontal,
        ) {
            content()
        }
    }
}

/** A hairline (1dp) border in [color]. */
fun borderStroke(color: Color): BorderStroke = BorderStroke(1.dp, color)
