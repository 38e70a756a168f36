package app.screens2

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/** A borderless button with a plain label in the content colour (unlike [TextLinkButton], not styled as a link). */
@Composable
fun PlainTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        StyledText(
            text = text,
            style = LocalTypography.current.labelLarge,
            color = LocalSemanticColors.current.tertiary,
        )
    }
}
