package app.ui.ruler

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import palette.RulerColors
import ticks.RulerTicks

/**
 * Draws two stacked bands at the bottom end of the ruler, then a box and a "(gridX,gridY)" label
 * for each tick from RulerTicks. As a (DrawScope) -> Unit it is passed straight in as the draw block.
 */
class RulerDrawer(val lineLength: Float, val halfLineWidth: Float) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {

        // The length is split into 31 parts and each band takes 6 of them; with lineLength at
        // 310, each band is 60 high.
        val divisions = (6f + 25f)

        val greenFromTop = 6f
        val greenFromBottom = 6f

        val greenHeightFromTop = (with(drawScope) { Dp(lineLength).toPx() } / divisions) * greenFromTop
        val greenHeightFromBottom = (with(drawScope) { Dp(lineLength).toPx() } / divisions) * greenFromBottom

        // The lower band ends at lineLength and the upper band sits directly above it, so
        // greenBottomOffset must be derived from bottomOffset.
        val bottomOffset = lineLength - with(drawScope) { greenHeightFromTop.toDp().value }
        val greenBottomOffset = bottomOffset - with(drawScope) { greenHeightFromBottom.toDp().value }

        // draw the upper band
        drawScope.drawRect(
            color = RulerColors.accentColor,
            topLeft = Offset(0f, with(drawScope) { Dp(greenBottomOffset).toPx() }),
            size = Size(with(drawScope) { Dp(halfLineWidth).toPx() }, greenHeightFromBottom)
        )

        // draw the lower band
        drawScope.drawRect(
            color = RulerColors.rulerColor,
            topLeft = Offset(0f, with(drawScope) { Dp(bottomOffset).toPx() }),
            size = Size(with(drawScope) { Dp(halfLineWidth).toPx() }, greenHeightFromTop)
        )

        //draw ticks
        val rulerTicks = RulerTicks(with(drawScope) { Dp(halfLineWidth).toPx() }, with(drawScope) { Dp(lineLength).toPx() })
        rulerTicks.ticks.forEach { item ->

            drawScope.drawRect(
                color = RulerColors.rulerColor,
                topLeft = Offset(item.offset.x, item.offset.y),
                size = Size(item.width, item.height),
                style = Stroke(1f),
            )

            // draw the tick label centered in its box
            drawScope.drawContext.canvas.nativeCanvas.drawText(
                "(${item.gridX},${item.gridY})",
                item.offset.x + (item.width / 2),
                item.offset.y + (item.height / 2),
                Paint().apply {
                    // Align.CENTER centers only horizontally; the y passed to drawText is the text
                    // baseline.
                    textAlign = Paint.Align.CENTER
                    textSize = 32f
                    color = RulerColors.labelColor.toArgb()
                }
            )
        }

    }

}
