package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.painterResource
import app.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.battery.GaugeColors
import app.theme2.LocalTypography

/**
 * The climate gauge card (the auxiliary heating's target): the [title], a ring filled to [progress] (of 1, at least
 * [minProgress] percent shown while [showProgress]) in the [colors] around the [text], pulsing while [pulsing]
 * (a request running), and the minus and plus buttons where the target can be changed ([onDecrease], [onIncrease]
 * null when it cannot). [tickCount] is the ring's number of steps; [isCompact] draws a smaller ring.
 */
@Composable
fun GaugeCard(
    title: String,
    text: String,
    progress: Float,
    pulsing: Boolean,
    modifier: Modifier,
    minProgress: Float,
    tickCount: Int,
    showProgress: Boolean,
    colors: GaugeColors,
    isCompact: Boolean,
    onIncrease: (() -> Unit)?,
    onDecrease: (() -> Unit)?,
) {
    val ring = if (isCompact) 120.dp else 200.dp
    val shown = if (showProgress) maxOf(progress, minProgress / 100f).coerceIn(0f, 1f) else 0f
    // The ring moves in whole steps of the gauge.
    val stepped = if (tickCount > 0) Math.round(shown * tickCount).toFloat() / tickCount else shown
    Column(modifier = modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = title, style = LocalTypography.current.titleMedium, color = Color(colors.titleColor.toULong()))
        Box(modifier = Modifier.size(ring).padding(8.dp), contentAlignment = Alignment.Center) {
            if (pulsing) {
                CircularProgressIndicator(
                    modifier = Modifier.size(ring),
                    color = Color(colors.progressColor.toULong()),
                    trackColor = Color(colors.hatchColor.toULong()),
                )
            } else {
                CircularProgressIndicator(
                    progress = { stepped },
                    modifier = Modifier.size(ring),
                    color = Color(colors.progressColor.toULong()),
                    trackColor = Color(colors.hatchColor.toULong()),
                )
            }
            Text(
                text = text,
                style = LocalTypography.current.headlineMedium,
                color = Color(colors.unitsColor.toULong()),
                modifier = Modifier.testTag("gauge_text"),
            )
        }
        if (onIncrease != null || onDecrease != null) {
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                IconButton(onClick = { onDecrease?.invoke() }, enabled = onDecrease != null, modifier = Modifier.testTag("gauge_decrease")) {
                    Icon(painterResource(R.drawable.minus), contentDescription = null)
                }
                IconButton(onClick = { onIncrease?.invoke() }, enabled = onIncrease != null, modifier = Modifier.testTag("gauge_increase")) {
                    Icon(painterResource(R.drawable.plus), contentDescription = null)
                }
            }
        }
    }
}
