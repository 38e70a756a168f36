package app.ui.text

import androidx.compose.ui.text.style.TextAlign

/** How the app's text components align their text, with the Compose alignment each one stands for. */
enum class TextAlignment(val textAlign: TextAlign) {
    START(TextAlign.Start),
    CENTER(TextAlign.Center),
    END(TextAlign.End),
}
