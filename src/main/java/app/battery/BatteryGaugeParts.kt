package app.battery

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.Dimensions
import app.theme2.SemanticColors
import app.theme2.Typography
import kotlin.math.cos
import kotlin.math.sin

/*
 * The pieces the slider gauge (BatteryGaugeKt2.BatteryGauge) calls: its theme accessors, its colours
 * (the gauge palette UnitsPalette under the name GaugeColor), and its drawing step (the touch step is GaugeTouchHandler.kt).
 */

/** The gauge colours under the name the battery gauges read them by. */
typealias GaugeColor = UnitsPalette

/** The current theme as the charging gauge reads it: the app theme's colours, type and sizes. */
object ChargingTheme {
    val colors: SemanticColors
        @Composable
        @ReadOnlyComposable
        get() = AppTheme.colors

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = AppTheme.typography

    val dimensions: Dimensions
        @Composable
        @ReadOnlyComposable
        get() = AppTheme.dimensions
}

/** The colour of a charging label: the gauge's charging green. */
val SemanticColors.charging: Color
    @Composable
    get() = GaugeColor.ChargingPrimary.color()

/** The colour of a label while not charging. */
val SemanticColors.inactive: Color
    get() = onSurfaceVariant

/** The gauge's title above the charge level. */
val Typography.gaugeTitle: TextStyle
    get() = titleMedium

/** The charge level in the gauge's centre. */
val Typography.gaugeLabel: TextStyle
    get() = displaySmall

/** The range below the charge level. */
val Typography.gaugeRangeLabel: TextStyle
    get() = bodyMedium

val Dimensions.dp2: Dp
    get() = 2.dp

val Dimensions.dp6: Dp
    get() = 6.dp

/**
 * Snaps the dial angle to the nearest step (the Java coroutine of the same name, run in place: its
 * body has no suspension point), under the two-argument form BatteryGaugeKt2 calls.
 */
@Suppress("RedundantSuspendModifier")
suspend fun NearestStepCoroutine(angleState: MutableFloatState, stepState: MutableIntState) {
    NearestStepCoroutine(angleState, stepState, null).invokeSuspend(Unit)
}

/**
 * Draws the slider gauge: the background ring, the charge arc from the top, the pulsing glow over
 * it while charging, the part above the charge limit in [secondaryColor], and the thumb at the
 * limit's angle (whose centre is stored in [thumbOffset] for the touch step).
 */
fun DrawScope.GaugeStrokePulse(
    arcStrokeWidthPx: Float,
    isCharging: Boolean,
    isPulsing: Boolean,
    glowColor: Color,
    glowStroke: Stroke,
    backgroundColor: Color,
    backgroundStroke: Stroke,
    sweepAngle: Float,
    arcStroke: Stroke,
    chargeColor: Color,
    secondaryColor: Color,
    primaryColor: Color,
    thumbOffset: MutableState<Offset>,
    blurColor: Color,
    halfStrokeWidthPx: Float,
    thumbColor: Color,
    limitAngle: MutableState<Animatable<Float, AnimationVector1D>>,
) {
    val arcTopLeft = Offset(halfStrokeWidthPx, halfStrokeWidthPx)
    val arcSize = Size(size.width - arcStrokeWidthPx, size.height - arcStrokeWidthPx)
    // 0 degrees is the top of the gauge.
    val start = -90f
    drawArc(backgroundColor, start, 360f, false, arcTopLeft, arcSize, style = backgroundStroke)
    val limit = limitAngle.value.value
    if (limit < 360f) {
        drawArc(secondaryColor, start + limit, 360f - limit, false, arcTopLeft, arcSize, style = arcStroke)
    }
    if (isCharging && isPulsing && glowStroke.width > 0f) {
        drawArc(glowColor, start, sweepAngle, false, arcTopLeft, arcSize, style = glowStroke)
    }
    drawArc(chargeColor, start, sweepAngle, false, arcTopLeft, arcSize, style = arcStroke)

    val radius = arcSize.width / 2f
    val radians = Math.toRadians((start + limit).toDouble())
    val thumbCenter = Offset(
        center.x + radius * cos(radians).toFloat(),
        center.y + radius * sin(radians).toFloat(),
    )
    thumbOffset.value = thumbCenter
    drawCircle(blurColor, radius = arcStrokeWidthPx, center = thumbCenter)
    drawCircle(thumbColor, radius = halfStrokeWidthPx * 1.5f, center = thumbCenter)
    drawCircle(primaryColor, radius = halfStrokeWidthPx * 1.5f, center = thumbCenter, style = Stroke(width = halfStrokeWidthPx / 4f))
}
