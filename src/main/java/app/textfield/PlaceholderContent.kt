package app.textfield

import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import app.screens2.StyledText

/**
 * The search field's placeholder: one line of text in the placeholder colour that the field
 * colours give for its enabled state.
 */
@Composable
fun PlaceholderContent(text: String, colors: TextFieldColors, enabled: Boolean) {
    StyledText(text = text, color = colors.placeholderColor(enabled).value, maxLines = 1)
}
