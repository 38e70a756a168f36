package app.battery

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.dp

/**
 * Draws the charging strip: the track in [trackColor], the charged part up to [percent] in
 * [fillColor], a marker at the limit [step] in [markerColor] (none at 100), and while
 * [isDraining] a band in [pulseColor] that runs over the charged part as [pulse] goes from 0 to 1.
 * Colours are packed colour longs (Java passes them so).
 */
class StripedArcDrawer(
    private val trackColor: Long,
    private val step: Int,
    private val markerColor: Long,
    private val percent: Int,
    private val fillColor: Long,
    private val pulseColor: Long,
    private val pulse: Float,
    private val isDraining: Boolean,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val height = size.height
        val radius = CornerRadius(height / 2f, height / 2f)
        drawRoundRect(color = Color(trackColor.toULong()), size = size, cornerRadius = radius)
        val fillWidth = size.width * percent / 100f
        if (fillWidth > 0f) {
            drawRoundRect(color = Color(fillColor.toULong()), size = Size(fillWidth, height), cornerRadius = radius)
            if (isDraining) {
                // The band is a fifth of the charged part wide and is clipped to it.
                val bandWidth = fillWidth / 5f
                val left = (fillWidth + bandWidth) * pulse - bandWidth
                clipRect(right = fillWidth) {
                    drawRect(color = Color(pulseColor.toULong()), topLeft = Offset(left, 0f), size = Size(bandWidth, height))
                }
            }
        }
        if (step < 100) {
            val x = size.width * step / 100f
            drawLine(
                color = Color(markerColor.toULong()),
                start = Offset(x, 0f),
                end = Offset(x, height),
                strokeWidth = 2.dp.toPx(),
            )
        }
    }
}
