package app.textfield

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.screens2.StyledText
import app.theme2.LocalSemanticColors
import kotlin.math.roundToInt

/**
 * A label with a value from [valueRange]: the value shown glides to a new [value] instead of
 * jumping. [changed] is the caller's change mask (DelegatingContent hands it on); Compose tracks
 * the arguments itself, so it is not read. A disabled label is drawn in the muted colour.
 */
@Composable
fun AnimatedValueLabel(
    label: String,
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    changed: Int,
    enabled: Boolean,
) {
    val shown by animateFloatAsState(targetValue = value.coerceIn(valueRange), label = label)
    StyledText(
        text = "$label ${shown.roundToInt()}",
        color = if (enabled) LocalSemanticColors.current.onSurface else LocalSemanticColors.current.onSurfaceVariant,
    )
}
