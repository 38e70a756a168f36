package app.ui.ruler

import M0.H_2
import O0.d_2
import O0.h_2
import android.graphics.Paint
import palette.RulerColors
import app.screens2.k3_2
import app.screens2.p3_2
import ticks.RulerTicks

/**
 * Draws two stacked bands at the bottom end of the ruler, then a box and a "(gridX,gridY)" label
 * for each tick from RulerTicks. As a (d_2) -> Unit it is passed straight in as the draw block.
 */
class RulerDrawer(val lineLength: Float, val halfLineWidth: Float) : (d_2) -> Unit {

    override fun invoke(drawScope: d_2) {

        // The length is split into 31 parts and each band takes 6 of them; with h0(lineLength) at
        // 310, each band is 60 high.
        val divisions = (6f + 25f)

        val greenFromTop = 6f
        val greenFromBottom = 6f

        val greenHeightFromTop = (drawScope.h0(lineLength) / divisions) * greenFromTop
        val greenHeightFromBottom = (drawScope.h0(lineLength) / divisions) * greenFromBottom

        // The lower band ends at lineLength and the upper band sits directly above it, so
        // greenBottomOffset must be derived from bottomOffset.
        val bottomOffset = lineLength - drawScope.W(greenHeightFromTop)
        val greenBottomOffset = bottomOffset - drawScope.W(greenHeightFromBottom)

        // draw the upper band
        drawScope.v(
            color = RulerColors.accentColor,
            topLeft = k3_2.b(0f, drawScope.h0(greenBottomOffset)),
            size = p3_2.a(drawScope.h0(halfLineWidth), greenHeightFromBottom)
        )

        // draw the lower band
        drawScope.v(
            color = RulerColors.rulerColor,
            topLeft = k3_2.b(0f, drawScope.h0(bottomOffset)),
            size = p3_2.a(drawScope.h0(halfLineWidth), greenHeightFromTop)
        )

        //draw ticks
        val rulerTicks = RulerTicks(drawScope.h0(halfLineWidth), drawScope.h0(lineLength))
        rulerTicks.ticks.forEach { item ->

            drawScope.v(
                color = RulerColors.rulerColor,
                topLeft = k3_2.b(item.offset.x, item.offset.y),
                size = p3_2.a(item.width, item.height),
                style = h_2(1f),
            )

            // draw the tick label centered in its box
            M0.d_2.a(drawScope.k0().n()).drawText(
                "(${item.gridX},${item.gridY})",
                item.offset.x + (item.width / 2),
                item.offset.y + (item.height / 2),
                Paint().apply {
                    // Align.CENTER centers only horizontally; the y passed to drawText is the text
                    // baseline.
                    textAlign = Paint.Align.CENTER
                    textSize = 32f
                    color = H_2.A(RulerColors.labelColor)
                }
            )
        }

    }

}
