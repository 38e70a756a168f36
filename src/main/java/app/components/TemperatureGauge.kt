package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.battery.GaugeColors
import app.theme2.LocalTypography
import app.ui9.GaugeCard

/**
 * The thermostat's temperature gauge: the climate [GaugeCard] titled [label] with the [value] (and
 * its [unit]) in the ring, filled to [progress] of [tickCount] steps and drawn in the indicator
 * colour of [colors] while [isHighlighted] (else in its units background), the minus and plus
 * buttons ([onDecrease], [onIncrease]; null where the target cannot change), then the status icon
 * ([iconRes], greyed unless [isEnabled]), the [centerContent] (a button when [onGaugeClick] is set)
 * and the [hint]. [aspectRatio] is the ring's ratio in the original layout; the card keeps its own
 * ring size.
 */
@Composable
fun TemperatureGauge(
    value: String,
    unit: String,
    label: String,
    isHighlighted: Boolean,
    modifier: Modifier,
    @Suppress("UNUSED_PARAMETER") aspectRatio: Float,
    tickCount: Int,
    progress: Float,
    colors: GaugeColors,
    centerContent: @Composable () -> Unit,
    iconRes: Int,
    isEnabled: Boolean,
    hint: String?,
    onGaugeClick: (() -> Unit)?,
    onIncrease: (() -> Unit)?,
    onDecrease: (() -> Unit)?,
) {
    val ringColors = if (isHighlighted) {
        colors
    } else {
        GaugeColors(colors.hatchColor, colors.hatchShadowColor, colors.unitsColor, colors.hatchShadowColor, colors.titleColor)
    }
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        GaugeCard(
            title = label,
            text = value + unit,
            progress = if (tickCount > 0) progress / tickCount else progress,
            pulsing = false,
            modifier = Modifier,
            minProgress = 0f,
            tickCount = tickCount,
            showProgress = isEnabled,
            colors = ringColors,
            isCompact = false,
            onIncrease = onIncrease,
            onDecrease = onDecrease,
        )
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = if (isEnabled) Color(colors.unitsColor.toULong()) else Color(colors.hatchShadowColor.toULong()),
        )
        val clickable = if (onGaugeClick != null) Modifier.clickable(onClick = onGaugeClick) else Modifier
        Box(modifier = clickable.testTag("gauge_action").padding(8.dp), contentAlignment = Alignment.Center) {
            centerContent()
        }
        if (hint != null) {
            Text(
                text = hint,
                style = LocalTypography.current.bodyMedium,
                color = Color(colors.titleColor.toULong()),
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
    }
}
