package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.theme2.textPrimary

/**
 * A block's header line: the text in the primary text colour, in the given style (the theme's
 * medium title unless the caller picks another).
 */
@Composable
fun HeaderText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTypography.current.titleMedium,
) {
    StyledText(
        text = text,
        modifier = modifier,
        style = style,
        color = LocalSemanticColors.current.textPrimary,
    )
}
