package palette

import androidx.compose.ui.graphics.Color

/**
 * Colours of the on-screen ruler: the two end bands, the tick boxes and their labels.
 */
object RulerColors {
    val accentColor = Color.Green
    val rulerColor = Color.Black
    val labelColor = Color.Black
}
