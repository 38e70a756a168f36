/*
 * Draws a 1dp dashed horizontal line across the full width of the draw area, offsetY pixels above
 * its bottom edge, with 2dp dashes and 2dp gaps.
 */
package app.battery

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class DashedLineDrawer(
    val offsetY: Int,
    val lineColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val strokeWidth = with(drawScope) { 1.dp.toPx() }
        // With a height of 100px and offsetY 10, the line sits at y = 90.
        val yValue = drawScope.size.height - offsetY.toFloat()
        val start = Offset(0f, yValue)
        val end = Offset(drawScope.size.width, drawScope.size.height - offsetY.toFloat())
        val dashArray = floatArrayOf(with(drawScope) { 2.dp.toPx() }, with(drawScope) { 2.dp.toPx() })
        // Phase 0 means the pattern starts with a dash at x = 0.
        val pathEffect = DashPathEffect(dashArray, 0f).toComposePathEffect()
        drawScope.drawLine(
            color = lineColor,
            start = start,
            end = end,
            strokeWidth = strokeWidth,
            pathEffect = pathEffect,
        )
    }
}
