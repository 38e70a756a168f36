/*
 * Paints a horizontal rounded bar gauge on a Compose DrawScope. It draws a full-width track, then
 * a striped segment over the part above percent, then a solid charge segment up to percent2 with
 * an optional fading highlight at its leading end. The class is itself a (DrawScope) -> Unit, so
 * it can go wherever a draw lambda is taken. Every segment is a line whose stroke width equals the
 * bar height, and later lines cover earlier ones.
 */
package app.battery

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min

/**
 * gradientRange sets where the leading highlight ends. showLeadingIndicator only has an effect
 * when percent2 is above zero.
 */
class BatteryGaugeDrawer(
    val trackColor: Color,
    val percent: Int,
    val gradientStartColor: Color,
    val percent2: Int,
    val chargeColor: Color,
    val gradientEndColor: Color,
    val gradientRange: Float,
    val showLeadingIndicator: Boolean,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // Horizontal bar; the round caps take half the height at each end.
            val capInset = size.height / 2f
            // Lines run from capInset to barEnd, so the round caps, which reach half the stroke
            // width past each end, stay inside the canvas.
            val barEnd = size.width - capInset
            val barHeight = size.height
            val strokeWidth = size.height
            val centerY = barHeight / 2f

            drawLine(
                color = trackColor,
                start = Offset(capInset, centerY),
                end = Offset(barEnd, centerY),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round,
            )
            // Skipped at 100 percent. progressEnd is measured against barEnd, not the bar length:
            // width 200 and height 20 give capInset 10 and barEnd 190, so 50 percent starts the
            // stripes at 95.
            if (percent < PercentRange.last) {
                val progressEnd = percent / 100f * barEnd
                // Each 4 dp tile is half gradientStartColor and half transparent, so stripes and
                // gaps are each 2 dp wide.
                val stripeWidth = 4.dp.toPx()
                // Repeating hard-edged stops give a striped fill.
                val gradient = Brush.linearGradient(
                    0.5f to gradientStartColor,
                    0.5f to Color.Transparent,
                    start = Offset(0.0f, 0.0f),
                    end = Offset(stripeWidth, 0.0f),
                    tileMode = TileMode.Repeated,
                )
                // The start is held at least capInset before barEnd: at 99 percent progressEnd is
                // 188.1, but the segment starts at 180. Butt caps keep the start edge square.
                drawLine(
                    brush = gradient,
                    start = Offset(min(progressEnd, barEnd - capInset), centerY),
                    end = Offset(barEnd, centerY),
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Butt,
                )
                // A zero-length line paints only its round cap, a disc the bar's height across
                // centred on barEnd, which rounds off the right end of the stripes.
                drawLine(
                    brush = gradient,
                    start = Offset(barEnd, centerY),
                    end = Offset(barEnd, centerY),
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round,
                )
            }
            // Skipped when percent2 is zero. With barEnd 190 and gradientRange 0.5, gradientEnd is
            // 190 × 1.2 × 0.5 = 114, and the highlight fades in over the 80 dp before that point.
            if (percent2 > PercentRange.first) {
                val gradientEnd = barEnd * 1.2f * gradientRange
                // Held at capInset so a tiny percent2 still shows a dot: 2 percent of 190 is 3.8,
                // which is raised to 10 and makes the line zero length.
                val chargeEnd = max(capInset, percent2 / 100f * barEnd)
                val gradientStart = gradientEnd - 80.dp.toPx()
                // The highlight stops at chargeEnd or at capInset before gradientEnd, whichever is
                // smaller, so its round cap reaches no further than the charge cap or gradientEnd.
                val indicatorEnd = min(gradientEnd - capInset, chargeEnd)
                val gradient = Brush.linearGradient(
                    0.0f to Color.Transparent,
                    1.0f to gradientEndColor,
                    start = Offset(gradientStart, 0.0f),
                    end = Offset(gradientEnd, 0.0f),
                    tileMode = TileMode.Clamp,
                )
                drawLine(
                    color = chargeColor,
                    start = Offset(capInset, centerY),
                    end = Offset(chargeEnd, centerY),
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round,
                )
                // SrcAtop paints the highlight only over pixels already drawn beneath it, so it
                // tints the charge segment instead of adding a new shape.
                if (showLeadingIndicator) {
                    drawLine(
                        brush = gradient,
                        start = Offset(gradientStart, centerY),
                        end = Offset(indicatorEnd, centerY),
                        strokeWidth = strokeWidth,
                        cap = StrokeCap.Round,
                        blendMode = BlendMode.SrcAtop,
                    )
                }
            }
        }
    }
}
