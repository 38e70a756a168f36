/*
 * Draws an endlessly pulsing dot. One infinite transition animates a factor that scales both the
 * circle's radius and its opacity.
 */
package components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.LocalSemanticColors

/**
 * A busy indicator: a filled circle in the theme's primary colour whose radius and opacity pulse
 * between half and full size.
 */
@Composable
fun CirclePulseIndicator(modifier: Modifier = Modifier, size: Dp = 48.dp) {
    val color = LocalSemanticColors.current.primary
    // The factor runs linearly from 0.5 to 1 in 800 ms and then back, because of
    // RepeatMode.Reverse, so one full pulse lasts 1.6 s.
    val pulse by rememberInfiniteTransition(label = "circlePulse").animateFloat(
        initialValue = 0.5f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 800, easing = LinearEasing), RepeatMode.Reverse),
        label = "circlePulseScale",
    )
    Canvas(modifier = modifier.size(size)) {
        // this.size is the canvas size, not the size parameter. On a 48 dp canvas the radius
        // swings between 12 and 24 dp while alpha goes from 0.5 to 1.
        drawCircle(color = color, radius = this.size.minDimension / 2f * pulse, alpha = pulse)
    }
}
