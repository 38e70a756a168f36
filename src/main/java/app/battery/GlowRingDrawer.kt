/*
 * Paints a set of concentric circles centered in the draw area, sized from its shorter side. In
 * order it draws an optional outer glow, the main ring, whatever RingLambda adds, then the dot
 * circle, and finally radial ticks when isStatic is false. Later layers paint over earlier ones,
 * so that order decides what stays visible.
 */
package app.battery

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

class GlowRingDrawer(
    val isStatic: Boolean,
    val ringSize: Float,
    val ringStroke: Float,
    val showGlow: Boolean,
    val showRing: Boolean,
    val glowColor: Color,
    val glowStyle: DrawStyle,
    val ringColor: Color,
    val ringStyle: DrawStyle,
    val innerSize: Float,
    val innerStroke: Float,
    val innerStyle: DrawStyle,
    val highlightColor: Color,
    val secondaryColor: Color,
    val secondaryStyle: DrawStyle,
    val dotColor: Color,
    val dotStyle: DrawStyle,
    val sparkleColor: Color,
    val denseSparkles: Boolean,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val shouldSparkle = !isStatic
        val centerX = drawScope.size.minDimension / 2f
        // Insetting by half of ringSize keeps a ringSize-wide stroke inside the bounds: with a
        // 200px side and ringSize 20, centerX is 100 and ringRadius is 90.
        val ringRadius = centerX - ringSize / 2f
        // This simplifies to centerX - 2.5 * ringStroke; with centerX 100 and ringStroke 8 the dot
        // circle sits at radius 80.
        val dotRadius = ringRadius + ringSize / 2f - ringStroke * 2f - ringStroke / 2f
        val outerRadius = drawScope.size.minDimension / 2f
        // The glow is drawn only when both showGlow and showRing are true.
        if (showGlow) {
            if (showRing) {
                drawScope.drawCircle(color = glowColor, radius = outerRadius, style = glowStyle)
            }
        }
        val drawInner = RingLambda(
            show = showRing,
            ringThickness = ringSize,
            radius = ringRadius,
            capRadius = innerSize,
            capWidth = innerStroke,
            capBrush = innerStyle,
            accentColor = highlightColor,
            innerColorA = secondaryColor,
            innerBrush = secondaryStyle,
            ringColor = ringColor,
        )
        drawScope.drawCircle(color = ringColor, radius = ringRadius, style = ringStyle)
        // Runs after the main ring and before the dot circle, so its output covers the ring and
        // lies under the dots.
        drawInner.invoke(drawScope)
        drawScope.drawCircle(color = dotColor, radius = dotRadius, style = dotStyle)
        if (shouldSparkle) {
            val stroke = with(drawScope) { 3.dp.toPx() }
            // denseSparkles true gives 10 ticks and false gives 20.
            val count = if (denseSparkles) 10 else 20
            var i = 0
            // Evenly spaced radial ticks across the dot ring's stroke
            while (i < count) {
                val center = drawScope.size.center
                // Ticks are 360/count degrees apart, 18 degrees for 20 ticks; with sin for x and
                // cos for y, tick 0 points straight down from the center.
                val angle = 2.0 * Math.PI * i.toDouble() / count.toDouble()
                // Each tick spans the dot ring's stroke width: with dotRadius 80 and ringStroke 8
                // it runs from radius 84 in to 76.
                val radius = dotRadius + ringStroke / 2f
                val innerRadius = dotRadius - ringStroke / 2f
                val outerX = sin(angle) * radius + center.x
                val outerY = cos(angle) * radius + center.y
                val innerX = sin(angle) * innerRadius + center.x
                val innerY = cos(angle) * innerRadius + center.y
                drawScope.drawLine(
                    color = sparkleColor,
                    start = Offset(outerX.toFloat(), outerY.toFloat()),
                    end = Offset(innerX.toFloat(), innerY.toFloat()),
                    strokeWidth = stroke,
                )
                i++
            }
        }
    }
}
