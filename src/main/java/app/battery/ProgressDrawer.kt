/*
 * Draws one of two backgrounds, chosen by the constructor that built the drawer. For chart data it
 * draws an inset frame, dashed horizontal lines and then drawGridLines for the x-axis label count.
 * For a single gauge state it draws a progress arc. Each constructor sets a kind tag and stores
 * the data as Any. invoke branches on that tag and casts the data back to match.
 */
package app.battery

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.dashboard2.ChartData
import app.dashboard2.Single as SingleState

class ProgressDrawer : Function1<DrawScope, Unit> {
    private val data: Any
    private val color: Color
    private val strokeWidth: Dp
    /**
     * 0 means chart data and 1 means a single gauge state. invoke picks its branch and its cast
     * from this value.
     */
    private val kind: Int

    constructor( data: ChartData, color: Color, strokeWidth: Dp) {
        kind = 0
        this.data = data
        this.color = color
        this.strokeWidth = strokeWidth
    }

    constructor( data: SingleState, strokeWidth: Dp, color: Color) {
        kind = 1
        this.data = data
        this.strokeWidth = strokeWidth
        this.color = color
    }

    override fun invoke(p1: DrawScope) {
        when (kind) {
            0 -> {
                val items = data as ChartData
                // With n y-axis labels there are n - 1 bands, so 5 labels give 4 bands and 3 inner
                // dashed lines.
                val itemHeight = items.yAxisLabels.size - 1
                val itemWidth = items.xAxisLabels.size

                val stroke = with(p1) { strokeWidth.toPx() }
                val pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 8f), 0f)

                // The frame is inset by one stroke at top and bottom, so the bands share the
                // height minus two strokes.
                p1.drawRect(
                    color = color,
                    topLeft = Offset(0f, stroke),
                    size = Size(p1.size.width, p1.size.height - (2 * stroke)),
                    style = Stroke(width = 4f)
                )

                // With a single band there is no inner line to draw.
                if (itemHeight > 1) {
                    // For example, height 200 px, stroke 10 px and 4 bands give a spacing of 45
                    // px. The lines then fall at 55, 100 and 145 px.
                    val ySpacing = (p1.size.height - (2 * stroke)) / itemHeight

                    for (i in 1..<itemHeight) {
                        val yOffset = stroke + (i * ySpacing)
                        p1.drawLine(
                            color = color,
                            start = Offset(0f, yOffset),
                            end = Offset(p1.size.width, yOffset),
                            strokeWidth = 4f,
                            cap = Stroke.DefaultCap,
                            pathEffect = pathEffect,
                            alpha = 1f,
                            colorFilter = null,
                            blendMode = DrawScope.DefaultBlendMode
                        )
                    }
                }

                // This passes the stroke inset as the start offset, where ItemsBackgroundDrawer
                // passes zero.
                drawGridLines(stroke, itemWidth, color, p1)
            }

            else -> {
                val data = data as SingleState

                // Nothing is drawn while the gauge is disabled or loading, or when it has no
                // progress percentage.
                if ((data.isEnabled) && (!data.isLoading)) {
                    data.gaugeData.progressPercentage?.also {
                        // toInt truncates toward zero, so 99.9 percent counts as 99 before it is
                        // clamped to 0..100.
                        var progress = it.toInt()
                        // The arc's line thickness comes from GaugeSizes, while the strokeWidth
                        // field sets the arc's bounding size.
                        val stroke = with(p1) { GaugeSizes.strokeWidth.dp.toPx() }
                        progress = progress.coerceIn(0, 100)
                        // Below 100 percent the sweep loses 5 degrees, and at 100 the full 300
                        // degrees is drawn.
                        val errorMargin = if (progress >= 100) 0f else 5f
                        // Arc starts at 120 degrees and spans up to 300, leaving a 60 degree gap.
                        // A minimum of 1 percent keeps a small arc visible, e.g. 50 percent sweeps
                        // 145 degrees. Size uses the strokeWidth value converted to pixels.
                        p1.drawArc(
                            color = color,
                            startAngle = 120f,
                            sweepAngle = (if (progress >= 1) progress else 1) / 100f * 300f - errorMargin,
                            useCenter = false,
                            topLeft = Offset.Zero,
                            size = with(p1) { Size(strokeWidth.toPx(), strokeWidth.toPx()) },
                            style = Stroke(stroke, cap = StrokeCap.Round),
                            alpha = 1f,
                            colorFilter = null,
                            blendMode = DrawScope.DefaultBlendMode
                        )
                    }
                }
            }
        }
    }
}
