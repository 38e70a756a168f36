package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.StyledText
import app.theme2.LocalTypography

/** A small label line above a section's headline. */
@Composable
fun TextLabel(modifier: Modifier = Modifier, text: String) {
    StyledText(text = text, modifier = modifier, style = LocalTypography.current.labelMedium)
}
