package app.screens2

import androidx.compose.ui.text.style.TextAlign

/**
 * A [TextAlign] boxed for Java callers, from the raw value R8's code writes for it (`new TextAlign(3)` is Center):
 * Java cannot box Compose's value class itself. StyledText.render takes the boxed value as its textAlign.
 */
object TextAligns {
    @JvmStatic
    fun of(value: Int): Any = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }
}
