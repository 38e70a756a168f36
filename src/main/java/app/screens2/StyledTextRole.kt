package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** The app's text in one of the theme's typography roles ([styledTextRole], e.g. titleMedium). */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    styledTextRole: TextStyle,
) {
    StyledText(text = text, modifier = modifier, style = styledTextRole)
}
