package app.flow9

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.ui.theme2.ProgressSpinnerButtonColors

/** The icon a spinner button shows while it is not loading. */
typealias ProgressSpinnerButtonIcon = Painter

/**
 * A round icon button of the remote-control screens: the [icon] on the background of [colors]
 * (by [enabled]); while [isLoading] the spinner replaces the icon, filling to [progress] (0..1)
 * when known, else turning. [scale] shrinks or grows the whole button (a press animation).
 */
@Composable
fun ProgressSpinnerButton(
    modifier: Modifier,
    enabled: Boolean,
    icon: ProgressSpinnerButtonIcon,
    colors: ProgressSpinnerButtonColors,
    isLoading: Boolean,
    progress: Float?,
    scale: Float,
) {
    val background = Color(colors.background.pick(false, enabled, currentComposer).toULong())
    val tint = Color(colors.iconTintAndText.pick(false, enabled, currentComposer).toULong())
    Box(
        modifier = modifier
            .graphicsLayer(scaleX = scale, scaleY = scale)
            .size(56.dp)
            .background(background, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        if (isLoading) {
            val spinner = colors.spinner
            val track = Color(((if (enabled) null else spinner.trackDisabled) ?: spinner.track).toULong())
            if (progress != null) {
                CircularProgressIndicator(
                    progress = { progress.coerceIn(0f, 1f) },
                    modifier = Modifier.size(40.dp),
                    color = Color(spinner.progress.toULong()),
                    trackColor = track,
                )
            } else {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = Color(spinner.progress.toULong()),
                    trackColor = track,
                )
            }
        } else {
            Icon(painter = icon, contentDescription = null, tint = tint)
        }
    }
}
