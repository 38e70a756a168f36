package app.battery

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The dual range gauge's measures as Dp ([GaugeDimensions]): it follows the screen's width
 * between [minSize] (the gauge's width) and [maxSize] (its height), with arcs [strokeWidth] wide
 * (the gauge's padding, as its drawer strokes them).
 */
object GaugeSizes2 {
    val minSize: Dp get() = GaugeDimensions.gaugeWidth.dp
    val maxSize: Dp get() = GaugeDimensions.gaugeHeight.dp
    val strokeWidth: Dp get() = GaugeDimensions.gaugePadding.dp
}
