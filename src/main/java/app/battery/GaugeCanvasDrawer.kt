package app.battery

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.dashboard2.Single as SingleState
import kotlin.math.cos
import kotlin.math.sin

/**
 * Lambda implementation for canvas-based gauge drawing.
 */
class GaugeCanvasDrawer(
    private val item: SingleState,
    private val trackColor: Color,
    private val innerColor: Color,
    private val markerColor: Color,
    private val tickColor: Color,
    private val needleColor: Color
) : Function1<DrawScope, Unit> {
    /**
     * The gauge is drawn as a square of the canvas width; the height is not read.
     */
    override fun invoke(p1: DrawScope) {
        // Step 1: Get canvas size and convert dp to px
        val size = p1.size.width
        // The stroke width in pixels sets the thickness of the track, the marker and the inner
        // arc.
        val distance = with(p1) { GaugeStrokeWidth.toPx() }

        // Step 2: Check if gauge is loading
        val loading = item.isLoading

        // Step 3: Initialize needle renderer
        val needle = Direction(item, size, needleColor)

        // Step 4: Draw outer track arc (background)
        p1.drawArc(
            color = trackColor,
            startAngle = 120f,
            sweepAngle = 300f,
            useCenter = false,
            topLeft = Offset.Zero,
            size = Size(size, size),
            style = Stroke(width = distance)
        )

        // Step 5: Draw needle
        needle(p1)

        // Step 6: Draw inner accent arc
        val innerSize = size - (distance * 2 / 3)
        // Centers the smaller inner square; for example size 300 px with a 12 px stroke gives
        // innerSize 292 px and offset 4 px.
        val offset = (size - innerSize) / 2f
        // The inner arc is drawn after the needle, so it paints over the needle where the two
        // overlap.
        p1.drawArc(
            color = innerColor,
            startAngle = 120f,
            sweepAngle = 300f,
            useCenter = false,
            topLeft = Offset(offset, offset),
            size = Size(innerSize, innerSize),
            style = Stroke(width = distance * 1 / 3)
        )

        // Step 7: Draw progress arc
        p1.drawArc(
            color = markerColor,
            startAngle = 120f,
            sweepAngle = -60f,
            useCenter = false,
            topLeft = Offset.Zero,
            size = Size(size, size),
            style = Stroke(width = distance)
        )

        // Step 8: Draw tick marks (unless loading)
        if (!loading) {
            // Tick geometry is in pixels, scaled by the density.
            val tickDistance = with(p1) { GaugeTickLength.toPx() }
            // Ticks are measured from the center at the radius of the square, which matches the
            // center only when the canvas is square.
            val radius = size / 2f

            // Nine ticks at 30 degree spacing; for example index 1 gives -60 degrees and index 9
            // gives -300 degrees.
            for (tickIndex in 1..9) {
                // Angles go into sin for x and cos for y, so they are measured from the downward y
                // axis.
                val angle = Math.toRadians(-(30 * tickIndex + 30).toDouble())

                // Inner point of tick
                val innerPoint = Offset(
                    x = p1.center.x + (radius - tickDistance / 6) * sin(angle).toFloat(),
                    y = p1.center.y + (radius - tickDistance / 6) * cos(angle).toFloat()
                )

                // Outer point of tick
                val outerPoint = Offset(
                    x = p1.center.x + (radius - tickDistance / 2) * sin(angle).toFloat(),
                    y = p1.center.y + (radius - tickDistance / 2) * cos(angle).toFloat()
                )

                // Draw tick line
                p1.drawLine(
                    color = tickColor,
                    start = innerPoint,
                    end = outerPoint,
                    strokeWidth = tickDistance / 6
                )
            }
        }
    }
}
