package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The app's text in [style], drawn in [textColor] (the caller names the colour textColor). */
@Composable
fun StyledText(
    text: String,
    style: TextStyle,
    textColor: Color,
    modifier: Modifier = Modifier,
) {
    StyledText(text = text, modifier = modifier, color = textColor, style = style)
}
