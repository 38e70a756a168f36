package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** A text block of a screen's content in the given style. */
@Composable
fun ContentText(text: String, style: TextStyle, modifier: Modifier = Modifier) {
    StyledText(text = text, modifier = modifier, style = style)
}
