/*
 * Draws the wrapped content first, then, when enabled and not hidden, overlays a horizontal line
 * at the chart's average value. No line is drawn if avgValue is null.
 */
package app.battery

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.lerp
import app.dashboard2.ChartData

class ValueBarDrawer(
    private val enabled: Boolean,
    private val hidden: Boolean,
    private val values: ChartData, private val color: Color, private val strokeWidth: Dp
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(p1: ContentDrawScope) {
        p1.drawContent()
        if (enabled && !hidden) {
            values.avgValue?.toFloat()?.also {
                val barWidthPx = with(p1) { strokeWidth.toPx() }
                val maxValue = values.maxValue.toFloat()
                // Maps the average onto the height inset by the bar width, with the maximum at the
                // top. For example, height 100, inset 10 and an average of 25 out of a maximum of
                // 100 give lerp(10, 90, 0.75) = 70. A non-positive maximum puts the line at the
                // bottom inset.
                val yPoint = lerp(
                    barWidthPx, p1.size.height -
                            barWidthPx, 1f - (if (maxValue > 0) it / maxValue else 0f)
                )
                p1.drawLine(
                    color = color,
                    start = Offset(0f, yPoint),
                    end = Offset(p1.size.width, yPoint),
                    strokeWidth = 4f
                )
            }
        }
    }
}
