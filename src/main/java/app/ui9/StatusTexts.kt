package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.screens2.StyledText

/** A line of the report form's text (header, body, disclaimer) in the given style. */
@Composable
fun StatusText(text: String, style: TextStyle, modifier: Modifier = Modifier) {
    StyledText(text = text, modifier = modifier, style = style)
}
