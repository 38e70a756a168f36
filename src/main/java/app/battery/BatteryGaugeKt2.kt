/*
 * Builds a circular battery gauge in Compose. The arc reflects the battery percent, a thumb
 * responds to touch, and three text labels sit centred inside the ring. BatteryGauge clamps its
 * inputs and picks colours. It also sets up optional infinite pulse and background animations. It
 * passes all drawing to GaugeStrokePulse inside drawBehind and raw MotionEvents to the handler
 * from GaugeTouchHandler. That handler is given angleState. A LaunchedEffect keyed on the angle
 * runs NearestStepCoroutine with the step-index state. A second one, keyed on the step index, runs
 * GaugeAngleEffect with onValueChange and the animated charge angle.
 */
@file:JvmName("BatteryGaugeKt2")

package app.battery

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.screens2.StyledText
import app.theme2.LocalTransportState
import androidx.compose.foundation.layout.Spacer
import app.util.dpToPx
import app.util.pxToDp
import kotlin.math.atan2

/**
 * Valid battery percent. Its ends also serve as the default percent and as the thresholds the bar
 * drawer tests.
 */
val PercentRange = 0..100
/**
 * chargePercent is clamped to this range, so its angle never falls below 180 degrees.
 */
val UpperPercentRange = 50..100
val StepPercents = listOf(100, 90, 80, 70, 60, 50, 0)

/**
 * Emits three sibling texts with fixed spacers, so the caller's layout places them; BatteryGauge
 * puts them in a centred Column. The title and charge label switch to the inactive colour when not
 * charging. The range label keeps its style's colour. Each text has a test tag for UI tests.
 */
@Composable
fun BatteryGaugeLabels(
    title: String,
    chargeLabel: String,
    rangeLabel: String,
    isCharging: Boolean,
    chargingColor: Color,
) {
    StyledText(
        text = title,
        style = ChargingTheme.typography.gaugeTitle,
        color = if (isCharging) ChargingTheme.colors.charging else ChargingTheme.colors.inactive,
        modifier = Modifier.testTag("battery_gauge_title"),
    )
    Spacer(modifier = Modifier.height(ChargingTheme.dimensions.dp2))
    StyledText(
        text = chargeLabel,
        style = ChargingTheme.typography.gaugeLabel,
        color = if (isCharging) chargingColor else ChargingTheme.colors.inactive,
        modifier = Modifier.testTag("battery_gauge_charge"),
    )
    Spacer(modifier = Modifier.height(ChargingTheme.dimensions.dp6))
    StyledText(
        text = rangeLabel,
        style = ChargingTheme.typography.gaugeRangeLabel,
        modifier = Modifier.testTag("battery_gauge_range"),
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BatteryGauge(
    modifier: Modifier,
    percent: Int = PercentRange.first,
    lowBatteryWarnPct: Int = 20,
    criticalBatteryWarnPct: Int = 10,
    chargePercent: Int = UpperPercentRange.last,
    title: String = "",
    chargeLabel: String = "",
    rangeLabel: String = "",
    isCharging: Boolean = false,
    isPulsing: Boolean = false,
    isEnabled: Boolean = false,
    isAnimated: Boolean = false,
    onValueChange: (Int) -> Unit = {},
    onDragEnd: () -> Unit = {},
) {
    // Out-of-range input is clamped, so 120 draws a full 360 degree sweep and -5 draws none.
    val safePercent = percent.coerceIn(PercentRange)
    val safeCharge = chargePercent.coerceIn(UpperPercentRange)
    val sweepAngle = (safePercent / 100f) * 360f

    // A charge of 80 gives 288 degrees. This value seeds angleState and the Animatable below.
    val safeInitialAngle = (safeCharge / 100f) * 360f

    // Warning colours apply only while not charging. With the defaults 20 and 10, percent 15 picks
    // the low colour and 10 or less picks the zero colour. While charging, the primary colour is
    // always used.
    val chargingPercentColor = when {
        !isCharging && safePercent <= lowBatteryWarnPct -> if (safePercent > criticalBatteryWarnPct) {
            GaugeColor.ChargingLowPrimary.color()
        } else {
            GaugeColor.ChargingZeroPrimary.color()
        }
        else -> GaugeColor.ChargingPrimary2.color()
    }
    val chargingGlowColor = GaugeColor.ChargingPrimary2.color().copy(alpha = 0.8f)
    val primaryColor = LocalTransportState.current.primary
    val secondaryColor = GaugeColor.ChargingSecondary.color()
    val thumbColor = if (isEnabled) GaugeColor.ThumbEnabled.color() else GaugeColor.ThumbDisabled.color()
    val blurColor = GaugeColor.Blur.color()
    val labelColor = GaugeColor.ChargingPrimary2.color()

    val arcStrokeWidthPx = dpToPx(24).toFloat()
    val glowStrokeWidthPx = arcStrokeWidthPx * 0.75f
    // Despite the name, this is the glow's stroke width. It swings from 0 up to glowStrokeWidthPx
    // (18 dp in px) over 1.2 s and back. It stays 0 unless the gauge is both charging and pulsing.
    val animatedSweepAngle = if (isCharging && isPulsing) {
        rememberInfiniteTransition(label = "gaugePulseTransition").animateFloat(
            initialValue = 0f,
            targetValue = glowStrokeWidthPx,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 1200,
                    easing = CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f),
                ),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "gaugePulseAnimation",
        ).value
    } else {
        0f
    }
    // When animated, the colour swings between the background and onSurface composited over
    // surfaceBright, 800 ms each way with a 200 ms delay. Otherwise it is the fixed gauge
    // background colour.
    val sweepGradientBrushColor = if (isAnimated) {
        val transition = rememberInfiniteTransition(label = "gaugeBackgroundTransition")
        val targetColor = LocalTransportState.current.onSurface
            .compositeOver(LocalTransportState.current.surfaceBright)
        transition.animateColor(
            initialValue = LocalTransportState.current.background,
            targetValue = targetColor,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 800,
                    delayMillis = 200,
                ),
                repeatMode = RepeatMode.Reverse,
            ),
        ).value
    } else {
        GaugeColor.ChargingBackground.color()
    }

    val strokeStyle = Stroke(width = arcStrokeWidthPx, cap = StrokeCap.Butt)
    val bgStrokeStyle = Stroke(width = arcStrokeWidthPx)
    val glowStrokeStyle = Stroke(width = animatedSweepAngle)
    val thumbRadiusPx = dpToPx(44)
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val halfStrokeWidthPx = arcStrokeWidthPx / 2f
    // The gauge side is 80 percent of the screen width, held to 268..390 dp: 360 dp gives 288, 300
    // gives 268 and 600 gives 390.
    val canvasSizeDp = (screenWidthDp * 0.8).toInt().coerceIn(268, 390)
    // Centre of the square gauge area in px. It is recomputed only when the size changes and is
    // passed to the touch handler.
    val canvasCenter = remember(canvasSizeDp) {
        mutableStateOf(
            Offset(
                x = dpToPx(canvasSizeDp.toFloat()) / 2f,
                y = dpToPx(canvasSizeDp.toFloat()) / 2f,
            ),
        )
    }
    // Keyed on the initial angle, so a new chargePercent from the caller discards the current
    // angle and starts again from the new one.
    val angleState = remember(safeInitialAngle) { mutableFloatStateOf(safeInitialAngle) }
    val stepIndexState = remember { mutableIntStateOf(0) }
    val isTouchingState = remember { mutableStateOf(false) }
    val thumbOffsetPx = remember { mutableStateOf(Offset.Zero) }
    val actualSizedChargePercent = remember { mutableStateOf(Animatable(safeInitialAngle)) }
    // A single RequestDisallowInterceptTouchEvent instance survives recompositions. The same
    // object goes to pointerInteropFilter and, through this state, to the touch handler.
    val dragLeaveSemantics = remember { mutableStateOf(RequestDisallowInterceptTouchEvent()) }
    // Each new angle cancels the running effect and starts NearestStepCoroutine again, so a drag
    // restarts it on every angle change.
    LaunchedEffect(angleState.floatValue) {
        NearestStepCoroutine(angleState, stepIndexState)
    }
    // Restarts only when the step index value changes, not on every angle change.
    LaunchedEffect(stepIndexState.intValue) {
        GaugeAngleEffect(onValueChange, stepIndexState, actualSizedChargePercent)
    }

    // The padding, half the widest glow stroke converted to dp, sits outside the canvasSizeDp
    // square. Because of that, drawBehind and the touch filter both work in the square's own
    // coordinates.
    val gaugeModifier = modifier
        .padding(pxToDp(glowStrokeWidthPx / 2))
        .size(canvasSizeDp.dp)
        .drawBehind {
            GaugeStrokePulse(
                arcStrokeWidthPx,
                isCharging,
                isPulsing,
                chargingGlowColor,
                glowStrokeStyle,
                sweepGradientBrushColor,
                bgStrokeStyle,
                sweepAngle,
                strokeStyle,
                chargingPercentColor,
                secondaryColor,
                primaryColor,
                thumbOffsetPx,
                blurColor,
                halfStrokeWidthPx,
                thumbColor,
                actualSizedChargePercent,
            )
        }
    // Tracker is read once per composition and handed to the gesture loop.
    val velocityTracker = dragLeaveSemantics.value
    // run only evaluates GaugeTouchHandler once per composition. The result is called for each
    // MotionEvent, and its Boolean return tells pointerInteropFilter whether the event was
    // consumed.
    val onGaugeTouch = run {
        GaugeTouchHandler(
            isEnabled,
            thumbOffsetPx,
            thumbRadiusPx,
            onDragEnd,
            dragLeaveSemantics,
            isTouchingState,
            canvasCenter,
            angleState,
        )
    }
    // The Column centres the labels both ways inside the gauge square.
    Column(
        modifier = gaugeModifier
            .pointerInteropFilter(velocityTracker) {
                onGaugeTouch(it)
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The labels' charging colour follows isCharging.
        BatteryGaugeLabels(
            title = title,
            chargeLabel = chargeLabel,
            rangeLabel = rangeLabel,
            isCharging = isCharging,
            chargingColor = labelColor,
        )
    }
}

// Angle of a point around a center in degrees, with 0 at the top, in [0, 360).
fun angleDegrees(position: Offset, center: Offset): Float {
    // Screen y grows downward, so angles grow clockwise. After the shift below, a point under the
    // centre gives 180 and one to the left gives 270.
    val degrees = Math.toDegrees(atan2(position.y - center.y, position.x - center.x).toDouble())
    // Maps atan2's -180..180 degrees onto 0..360, so -90 becomes 270.
    val normalized = (degrees + 360.0).mod(360.0)
    // Adding 90 moves zero to the top: a point straight above the centre (270 here) gives 0, one to
    // the right gives 90.
    return (normalized + 90.0).mod(360.0).toFloat()
}
