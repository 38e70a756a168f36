/*
 * Adds a modifier that strokes a dashed rounded rectangle behind the node's content, sized to the
 * full draw area. Every Dp argument is converted to pixels inside the draw block.
 */
package app.battery

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

fun Modifier.dashedOutline(
    color: Color,
    strokeWidth: Dp,
    dashLength: Dp,
    gapLength: Dp,
    phaseOffset: Dp,
    radius: Dp,
): Modifier = drawWithCache {
    onDrawBehind {
        // Intervals alternate dash then gap, and the phase shifts where the pattern starts. For
        // example, a 4.dp dash, a 2.dp gap and a 1.dp phase start the outline 1.dp into the first
        // dash.
        val stroke = Stroke(
            width = strokeWidth.toPx(),
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(
                    dashLength.toPx(),
                    gapLength.toPx(),
                ),
                phase = phaseOffset.toPx(),
            ),
        )
        // The same value is used for both axes, so the corners are circular.
        val cornerRadius = radius.toPx()
        drawRoundRect(
            color = color,
            cornerRadius = CornerRadius(cornerRadius, cornerRadius),
            style = stroke,
        )
    }
}
