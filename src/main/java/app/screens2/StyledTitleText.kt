package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.theme2.LocalSemanticColors
import app.theme2.textPrimary

/** A sheet's title line in the style the caller gives (the sort sheet's title), in the primary text colour. */
@Composable
fun TitleText(text: String, style: TextStyle, modifier: Modifier = Modifier) {
    StyledText(
        text = text,
        modifier = modifier,
        style = style,
        color = LocalSemanticColors.current.textPrimary,
    )
}
