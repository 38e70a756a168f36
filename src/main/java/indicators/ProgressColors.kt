package indicators

import androidx.compose.ui.graphics.Color

/** Colours of a progress indicator: the arc and the track under it. */
data class ProgressColors(
    val color: Color,
    val trackColor: Color,
)
