package app.battery

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.dashboard2.Single as SingleState
import kotlin.math.cos
import kotlin.math.sin

/** The thickness of the range gauge's track, marker and inner arcs. */
val GaugeStrokeWidth: Dp = 12.dp

/** The range gauge's tick size: each tick is a third of it long and a sixth of it wide. */
val GaugeTickLength: Dp = 24.dp

/**
 * The range gauge's needle: a line from the centre of the [size] square towards the gauge's value
 * on the track (which starts at 120 degrees and sweeps 300), none while loading or without a value.
 */
class Direction(
    private val item: SingleState,
    private val size: Float,
    private val color: Color,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val percentage = item.gaugeData.progressPercentage
        if (item.isLoading || percentage == null) return
        val angle = Math.toRadians(120.0 + 300.0 * percentage.coerceIn(0, 100) / 100.0)
        val center = Offset(size / 2f, size / 2f)
        val length = size / 2f * 0.7f
        drawScope.drawLine(
            color = color,
            start = center,
            end = Offset(center.x + length * cos(angle).toFloat(), center.y + length * sin(angle).toFloat()),
            strokeWidth = size / 60f,
            cap = StrokeCap.Round,
        )
    }
}
