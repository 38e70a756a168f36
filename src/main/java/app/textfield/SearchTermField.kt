package app.textfield

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens2.StyledText
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/**
 * The app's outlined field showing [searchTerm] (a search or a picked value), with [placeholderText] while it
 * is empty. With [displaySuffixIcon] the field keeps room at its end for the icon that the caller draws over
 * it (a drop-down arrow), so the text never runs under the icon.
 */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    searchTerm: String,
    onValueChange: (String) -> Unit,
    placeholderText: String,
    readOnly: Boolean = false,
    displaySuffixIcon: Boolean = false,
) {
    val typography = LocalTypography.current
    OutlinedTextField(
        value = searchTerm,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = readOnly,
        textStyle = typography.bodyLarge,
        placeholder = { StyledText(text = placeholderText, style = typography.bodyLarge, color = LocalSemanticColors.current.onSurfaceVariant) },
        trailingIcon = if (displaySuffixIcon) { { Spacer(Modifier.size(24.dp)) } } else null,
        singleLine = true,
        colors = appTextFieldColors(),
    )
}
