package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.battery.GaugeSizes2

/**
 * The dual range gauge's progress arc, as the gauge's segment drawer (app.battery.ArcSegmentDrawer) calls it with
 * the colour as a packed [Color] value: the same arc as app.ui9's drawProgressArc (VehicleStatusKt), which takes a
 * [Color]. The arc starts at 126 degrees and sweeps up to 129 degrees for 100 percent (at least one percent shows).
 *
 * @param arcSize width and height of the arc in px
 * @param percent the percentage (0-100) to fill
 * @param arcColor the arc's colour, packed ([Color.value])
 */
fun drawProgressArc(arcSize: Float, percent: Int, arcColor: Long, drawScope: DrawScope) {
    val strokeWidth = drawScope.run { GaugeSizes2.strokeWidth.toPx() }
    val sweep = percent.coerceAtLeast(1) / 100f * 129f
    drawScope.drawArc(
        color = Color(arcColor.toULong()),
        startAngle = 126f,
        sweepAngle = sweep,
        useCenter = false,
        topLeft = Offset(0f, 0f),
        size = Size(arcSize, arcSize),
        style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
    )
}
