@file:JvmName("TaskUtils")

package app.ui9

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.battery.GaugeColors
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/*
 * TaskUtils.kt's part that callers build (the file is left out of the build: R8 merged into it the country
 * selection's consents screen over a navigation, locals and view model lookup declared nowhere (country.selection,
 * consentform, locals, no caller: the charging SDK's consents flow names another ConsentsScreen) and the gauge card in
 * its composer form over some twenty made-up library classes (gauge.*, V.f_2, C1.x_2, Yt.H_2, ...)): the gauge card
 * that the climate screen (ClimateScreensKt) draws, on the public Compose API with the original's defaults (minimum
 * progress 0.5, 16 ticks, the fill shown, width 70 % of the screen, icon ic_climate_status_idle, the colours of the
 * card: surface, units background and primary, heating accent, outline).
 */

/**
 * A card with [title] and [text] over a dial of [tickCount] ticks (DialTickDrawer's: a 288-degree arc from 126
 * degrees, its track, an inner thin arc and the ticks) filled to [progress] ticks (at least [minProgress], animated to
 * each new value; the fill drawn while [showProgress], none beyond the last tick), pulsing while [pulsing]; its icon,
 * and the increase and decrease buttons ([onIncrease], [onDecrease]: none while null). [isCompact] draws it half as
 * wide.
 */
@Composable
fun GaugeCard(
    title: String,
    text: String,
    progress: Float,
    pulsing: Boolean,
    modifier: Modifier = Modifier,
    minProgress: Float = 0.5f,
    tickCount: Int = 16,
    showProgress: Boolean = true,
    colors: GaugeColors = defaultGaugeColors(),
    isCompact: Boolean = false,
    iconRes: Int = R.drawable.ic_climate_status_idle,
    enabled: Boolean = true,
    onIncrease: (() -> Unit)? = null,
    onDecrease: (() -> Unit)? = null,
) {
    val maxWidth = LocalConfiguration.current.screenWidthDp * if (isCompact) 0.35f else 0.7f
    val animatable = remember { Animatable(max(progress, minProgress)) }
    // A new target value restarts the animation towards it.
    LaunchedEffect(progress, minProgress) { animatable.animateTo(max(progress, minProgress)) }
    val pulseWidth = if (pulsing) {
        val transition = rememberInfiniteTransition(label = "pulseAnimation")
        transition.animateFloat(
            initialValue = 0f,
            targetValue = 8f,
            animationSpec = infiniteRepeatable(tween(1200, easing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f)), RepeatMode.Restart),
            label = "pulseAnimationStroke",
        ).value
    } else {
        0f
    }
    val track = Color(colors.hatchShadowColor.toULong())
    val accent = Color(colors.progressColor.toULong())
    Column(
        modifier = modifier
            .widthIn(max = maxWidth.dp)
            .background(Color(colors.hatchColor.toULong()))
            .padding(vertical = LocalDimensions.current.medium)
            .testTag("gauge_card"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(Modifier.fillMaxWidth().aspectRatio(1.5f), contentAlignment = Alignment.Center) {
            Canvas(Modifier.fillMaxWidth().aspectRatio(1.5f).padding(24.dp)) {
                val stroke = 16.dp.toPx()
                val diameter = minOf(size.width, size.height)
                val topLeft = Offset((size.width - diameter) / 2f, (size.height - diameter) / 2f)
                val arcSize = Size(diameter, diameter)
                val value = animatable.value
                val count = tickCount.toFloat()
                val sweep = if (value > 0f && value <= count) 288f * value / count else 0f
                if (pulseWidth > 0f && sweep > 0f) {
                    drawArc(accent.copy(alpha = 0.8f * (1f - pulseWidth / 8f)), 126f, sweep, false, topLeft, arcSize,
                        style = Stroke(stroke + pulseWidth.dp.toPx() * 2))
                }
                // The track, the fill over it, then the inner thin arc.
                drawArc(Color(colors.hatchColor.toULong()), 126f, 288f, false, topLeft, arcSize, style = Stroke(stroke))
                if (showProgress && sweep > 0f) {
                    drawArc(accent, 126f, sweep, false, topLeft, arcSize, style = Stroke(stroke, cap = StrokeCap.Round))
                }
                val inner = diameter - stroke * 2f / 3f
                val innerOffset = Offset(topLeft.x + (diameter - inner) / 2f, topLeft.y + (diameter - inner) / 2f)
                drawArc(track, 126f, 288f, false, innerOffset, Size(inner, inner), style = Stroke(stroke / 3f))
                // The ticks between the arc's ends.
                val radius = diameter / 2f
                val center = Offset(topLeft.x + radius, topLeft.y + radius)
                for (i in 1 until tickCount) {
                    val angle = Math.toRadians(-36.0 - i * (288.0 / tickCount))
                    val outerRadius = radius - stroke / 6f
                    val innerRadius = radius - stroke / 2f
                    drawLine(
                        Color(colors.unitsColor.toULong()),
                        Offset(center.x + sin(angle).toFloat() * outerRadius, center.y + cos(angle).toFloat() * outerRadius),
                        Offset(center.x + sin(angle).toFloat() * innerRadius, center.y + cos(angle).toFloat() * innerRadius),
                        strokeWidth = 1.dp.toPx(),
                    )
                }
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(
                    painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = if (enabled) accent else Color(colors.titleColor.toULong()),
                )
                StyledText(
                    text = title,
                    style = LocalTypography.current.headlineMedium,
                    color = Color(colors.unitsColor.toULong()),
                    modifier = Modifier.testTag("gauge_card_title"),
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = LocalDimensions.current.medium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            GaugeButton(R.drawable.ic_minus, "gauge_card_decrease", onDecrease)
            StyledText(
                text = text,
                style = LocalTypography.current.bodyMedium,
                color = Color(colors.titleColor.toULong()),
                textAlign = TextAlign.Center,
                modifier = Modifier.weight(1f).testTag("gauge_card_text"),
            )
            GaugeButton(R.drawable.ic_plus, "gauge_card_increase", onIncrease)
        }
    }
}

/** A gauge step button; without [onClick] it shows disabled. */
@Composable
private fun GaugeButton(icon: Int, tag: String, onClick: (() -> Unit)?) {
    IconButton(onClick = { onClick?.invoke() }, enabled = onClick != null, modifier = Modifier.testTag(tag)) {
        Icon(painterResource(icon), contentDescription = null)
    }
}

/** The card's default colours: the surface, the units' background and primary, the accent, the outline. */
@Composable
private fun defaultGaugeColors(): GaugeColors {
    val theme = LocalSemanticColors.current
    return GaugeColors(
        theme.surface.value.toLong(),
        theme.surfaceVariant.value.toLong(),
        theme.tertiary.value.toLong(),
        theme.primary.value.toLong(),
        theme.outline.value.toLong(),
    )
}
