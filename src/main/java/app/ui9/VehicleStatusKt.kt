@file:JvmName("VehicleStatusKt")
package app.ui9

import app.R
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.battery.GaugeSizes2
import app.battery.PaddingSizes
import app.battery.UnitsPalette
import app.dashboard2.CommissionSpec as BatteryStatus
import app.dashboard2.CombinedState
import app.dashboard2.percentage
import app.dashboard2.EnergyType
import app.dashboard2.RangeGaugeData
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.ventilation.AlarmState
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun ChargeStatusCard(data: CombinedState, modifier: Modifier = Modifier) {
    val spacing = SurfaceStyle.style.current.large
    val containerColor = SemanticColorDefaults.style.current.surface
    val onTertiaryColor = SemanticColorDefaults.style.current.onTertiary
    val onSurfaceColor = SemanticColorDefaults.style.current.onSurface
    // The target is 70% of the screen width, clamped below to GaugeSizes2 bounds.
    val screenWidth = (LocalConfiguration.current.screenWidthDp * 0.7f).dp

    val primaryColor = UnitsPalette.UnitsPrimary.color()
    val backgroundColor = UnitsPalette.UnitsBackground.color()
    val leftTrackColor = data.leftGaugeData.getStatusColor()
    val rightTrackColor = data.rightGaugeData.getStatusColor()

    ConstraintLayout(
            // The gauge follows the screen width, kept within fixed bounds
            modifier = modifier
                    .padding(vertical = spacing)
                    .size(
                            screenWidth.coerceIn(GaugeSizes2.minSize, GaugeSizes2.maxSize),
                            screenWidth.coerceIn(GaugeSizes2.minSize, GaugeSizes2.maxSize)
                    )
    ) {
        // gauge fills the card, and the two status rows pin to its bottom corners, left and right.
        val (gauge, leftStatus, rightStatus) = createRefs()

        Canvas(
                modifier = Modifier
                        .fillMaxSize()
                        .constrainAs(gauge) { centerTo(parent) }
        ) {
            // The canvas is square because both size values are the same. minDimension keeps the
            // arcs circular even if constraints change that.
            val arcSize = size.minDimension
            val strokeWidth = GaugeSizes2.strokeWidth.toPx()
            // The progress arc goes into drawExtras so it is painted after the track and before
            // the indicator arc. The indicator uses SrcAtop, so it only shows over pixels the
            // track and progress have already drawn.
            drawGauge(this, arcSize, strokeWidth, backgroundColor, containerColor, onSurfaceColor, primaryColor, false) {
                drawProgressArc(arcSize, data.leftGaugeData.percentage, leftTrackColor, this)
            }
            // The right gauge is the left one mirrored horizontally
            scale(scaleX = -1f, scaleY = 1f) {
                drawGauge(this, arcSize, strokeWidth, backgroundColor, containerColor, onSurfaceColor, primaryColor, true) {
                    drawProgressArc(arcSize, data.rightGaugeData.percentage, rightTrackColor, this)
                }
            }
        }
        // Status + Inline Icon
        Row(
                modifier = Modifier.constrainAs(leftStatus) {
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                },
                verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                    painter = painterResource(data.leftGaugeData.getIconRes()),
                    contentDescription = "Status Icon",
                    modifier = Modifier.size(16.dp),
                    tint = onTertiaryColor
            )
            // The icon‑to‑text gap reuses the card's large spacing.
            Spacer(modifier = Modifier.width(spacing))
            Text(
                    text = "${data.leftGaugeData.percentage}%",
                    color = onSurfaceColor
            )
        }
        // Status + Inline Icon
        Row(
                modifier = Modifier.constrainAs(rightStatus) {
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
                verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                    painter = painterResource(data.rightGaugeData.getIconRes()),
                    contentDescription = "Status Icon",
                    modifier = Modifier.size(16.dp),
                    tint = onTertiaryColor
            )
            Spacer(modifier = Modifier.width(spacing))
            Text(
                    text = "${data.rightGaugeData.percentage}%",
                    color = onSurfaceColor
            )
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// drawGauge
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Draws a gauge made of a track arc, an inner indicator arc, a short end arc and tick marks.
 *
 * @param drawScope The scope in which to draw (size, style, etc.)
 * @param arcSize Width and height of the track arc and the end arc in px
 * @param strokeWidth Stroke width in px
 * @param trackColor Color of the track arc
 * @param indicatorColor Color of the indicator arc
 * @param tickColor Color of tick marks
 * @param arcColor Color of the short end arc
 * @param mirrored Whether the gauge is drawn mirrored; mirrored gauges get no tick marks
 * @param drawExtras Lambda to draw extra content between the track and the indicator arc
 */
fun drawGauge(
    drawScope: DrawScope,
    arcSize: Float,
    strokeWidth: Float,
    trackColor: Color,
    indicatorColor: Color,
    tickColor: Color,
    arcColor: Color,
    mirrored: Boolean,
    drawExtras: DrawScope.() -> Unit
) {
    val height = drawScope.size.height
    // Precedence makes this height − (strokeWidth × 2/3). For example, height 300 px and stroke 30
    // px give 280, and innerRadius is then (300 − 280) / 2 = 10. That centres the 280 px indicator
    // box inside the canvas.
    val largeRadius = height - strokeWidth * 2f / 3f
    val innerRadius = (height - largeRadius) / 2f

    // Draw large track arc
    drawScope.drawArc(
        color = trackColor,
        startAngle = 126f,
        sweepAngle = 129f,
        useCenter = false,
        topLeft = Offset(0f, 0f),
        size = Size(arcSize, arcSize),
        style = Stroke(
            width = strokeWidth,
            cap = StrokeCap.Round
        )
    )
    // Draw extra content (e.g., text/icons)
    drawExtras(drawScope)

    // Draw large arc (percent arc)
    drawScope.drawArc(
        color = indicatorColor,
        startAngle = 126f,
        sweepAngle = 135f,
        useCenter = false,
        topLeft = Offset(innerRadius, innerRadius),
        size = Size(largeRadius, largeRadius),
        style = Stroke(
            width = strokeWidth * 1f / 3f,
            cap = StrokeCap.Butt
        ),
        blendMode = BlendMode.SrcAtop
    )
    // Draw small arc
    drawScope.drawArc(
            color = arcColor,
            startAngle = 120f,
            sweepAngle = 6f,
            useCenter = false,
            topLeft = Offset(0f, 0f),
            size = Size(arcSize, arcSize),
            style = Stroke(width = strokeWidth)
    )
    // Draw ticks (if not mirrored)
    if (!mirrored) {
        val tickLength = drawScope.run { PaddingSizes.paddingDp.dp.toPx() }
        val radius = drawScope.size.height / 2f
        for (i in 1..4) {
            // i runs 1..4, giving −63°, −90°, −117° and −144°, spaced 27° apart. Here sin sets x
            // and cos sets y, so −90° points straight left of the centre.
            val angleDegrees = -(36f + i * 27f) // -63°, -90°, -117°, -144°
            val angleRad = Math.toRadians(angleDegrees.toDouble())
            val cx = drawScope.size.width / 2
            val cy = drawScope.size.height / 2
            // Each tick runs from radius − tickLength/6 inward to radius − tickLength/2. That
            // makes it a third of tickLength long and tickLength/6 wide.
            val outerRadius = radius - tickLength / 6
            val innerRadiusTick = radius - tickLength / 2
            val start = Offset(
                x = cx + outerRadius * sin(angleRad).toFloat(),
                y = cy + outerRadius * cos(angleRad).toFloat()
            )
            val end = Offset(
                x = cx + innerRadiusTick * sin(angleRad).toFloat(),
                y = cy + innerRadiusTick * cos(angleRad).toFloat()
            )
            drawScope.drawLine(
                color = tickColor,
                start = start,
                end = end,
                strokeWidth = tickLength / 6
            )
        }
    }
}

/**
 * Helper function to draw an arc progress with the given color and percent.
 * @param arcSize Width and height of the arc in px.
 * @param percent The percentage (0-100) to fill.
 * @param arcColor The color of the arc.
 * @param drawScope The scope in which to draw.
 */
fun drawProgressArc(
    arcSize: Float,
    percent: Int, // 0-100
    arcColor: Color,
    drawScope: DrawScope
) {
    val strokeWidth = drawScope.run { GaugeSizes2.strokeWidth.toPx() }
    // Ensure the sweep angle is proportional to the percentage, e.g., 129f for 100%
    val sweep = percent.coerceAtLeast(1) / 100f * 129f
    drawScope.drawArc(
        color = arcColor,
        startAngle = 126f,
        sweepAngle = sweep,
        useCenter = false,
        topLeft = Offset(0f, 0f),
        size = Size(arcSize, arcSize),
        style = Stroke(
            width = strokeWidth,
            cap = StrokeCap.Round
        )
    )
}

/**
 * This when is exhaustive with no else branch. A new EnergyType will not compile until it is
 * mapped here.
 */
fun RangeGaugeData.getIconRes(): Int {
    return when (iconType) {
        EnergyType.Charging -> R.drawable.chargebatt_192
        EnergyType.Power -> R.drawable.power_m_h
        EnergyType.Fuel -> R.drawable.fuel_h_120_png
    }

}

/**
 * This is composable because the Charging/Fuel branch reads the theme from a CompositionLocal.
 */
@Composable
fun RangeGaugeData.getStatusColor(): Color {

    return when (status) {
        // A fuel source shown as Charging uses the theme's onTertiary color instead of the
        // charging palette.
        BatteryStatus.Charging -> if (iconType == EnergyType.Fuel) {
            SemanticColorDefaults.style.current.onTertiary
        } else {
            UnitsPalette.ChargingPrimary.color()
        }
        BatteryStatus.Full -> UnitsPalette.ChargingLowPrimary.color()
        BatteryStatus.Idle -> UnitsPalette.ChargingZeroPrimary.color()
        BatteryStatus.Normal -> UnitsPalette.ChargingPrimary.color()
    }

}

/**
 * Only Ventilation and Preheating count as running.
 */
fun AlarmState.isRunning(): Boolean =
    when(this) {
        AlarmState.Off -> false
        AlarmState.Ventilation -> true
        AlarmState.Preheating -> true
        AlarmState.Invalid -> false
    }


/**
 * Every state except Invalid counts as pending, including Off.
 */
fun AlarmState.isPending(): Boolean =
    when(this) {
        AlarmState.Off -> true
        AlarmState.Ventilation -> true
        AlarmState.Preheating -> true
        AlarmState.Invalid -> false
    }
